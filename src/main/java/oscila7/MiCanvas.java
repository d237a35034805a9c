package oscila7;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

/**
 * Draws the sphere with the oscillating particle on the left and the curve x(t) on the right, all
 * through an off-screen buffer.
 */
public class MiCanvas extends Canvas {
    //Variables globales
    int wAncho;      //Ventana. Dimensiones
    int wAlto;
    int cAlto;       //Dimensiones típicas de caracteres.
    int cAncho;
    int orgX; int orgY; //Origen de coordenadas
    int orgXX;         //inicio del eje x(t). Y = orgY
    double escalaX;   //escala x m => x angstrom
    double escTiempo; //escala tiempo
    double R=1.; //radio de la esfera
    double w0;   //frecuencia angular
    double A;    //amplitud inicial
    double x;    //desplazamiento centro: A.cos(wt)
    double t=0;        // tiempo t* = w0t, t=0 al empezar
    double dt;   //dt adimensional: 2Pi/(200 w0)
    Polygon poli=new Polygon();  //para dibujar la curva x(t)
    //Imagen en memoria y su contexto grafico (el "papel" donde dibujaremos)
    Image imag;
    Graphics gBuffer;
    Dimension dim;


    public MiCanvas() {
        setBackground(Color.white);
    }

    void origenEscalas(Graphics g) {
        wAncho=getSize().width;
        wAlto=getSize().height;
        cAlto=g.getFontMetrics().getHeight();
        cAncho=g.getFontMetrics().stringWidth("0");
        orgX=wAncho/4;
        orgY=wAlto/2;
        orgXX=wAncho/2+2*cAncho;
        // Pixels per angstrom: a sphere of radius 1 fits in the left quarter with one character
        // height to spare; e.g. width 400 and cAlto 15 give 85.
        escalaX=(wAncho/4-cAlto)/1.;
        // E.g. width 400 and cAncho 8 give orgXX=216 and 368 pixels per time unit.
        escTiempo=(wAncho-orgXX)/0.5; // el eje de tiempo abarca 0.5 unidades
    }

    void dibujaEjes(Graphics g) { //despues de orgX=...
        //TIEMPO: t* = w0.t
        g.drawLine(orgXX,orgY,wAncho,orgY); // eje t(abs)
        // Major ticks at 0 to 0.4 time units, four minor ticks between each.
        for(int i=0; i<5; i++){
            for(int j=1; j<5; j++){
                int x1=orgXX+(int) (escTiempo*(i+(double)j/5)/10);
                g.drawLine(x1,orgY,x1,orgY+(cAncho/2));
            }
            int x1=orgXX+(int) (escTiempo*i/10);
            g.drawLine(x1,orgY,x1,orgY+cAncho); // graduacion
            if(i!=0){ //etiquetas
                // (double)i/10*10 rounds back to i, so the label is i/10, e.g. "0.3".
                String texto=""+(double) Math.round((double) (i)/10*10)/10;
                g.drawString(texto,x1-(g.getFontMetrics().stringWidth(texto))/2,
                             orgY+cAncho+cAlto);
            }
        }
        {
            g.drawString("t* e-15 s",wAncho-7*cAncho,orgY);
        }
        //DESPLAZAMIENTO DEL CENTRO
        g.drawLine(orgXX,0,orgXX,wAlto);
        g.drawString("x (angstrom)",orgXX+cAncho,cAlto);
        // Ticks every 0.1 angstrom from -1 to 1; only even ones are labelled.
        for(int i=-10; i<=10; i++) {
            int y1=orgY-(int)(i*escalaX/10);
            g.drawLine(orgXX,y1,orgXX+cAncho,y1);
            //etiquetas numericas
            String texto=""+(double) Math.round((double) (i)/10*10)/10;
            if(i%2==0) {g.drawString(texto,orgXX-(g.getFontMetrics().stringWidth(texto)),
                                     y1+(cAlto/4));}
        }
    } //dibujaEjes()

    void setNuevo(int carga, double radio) {
        // Three quarters of the radius keeps the particle inside the sphere.
        A=3*radio/4;
        R=radio;
        t=0;
        // The frequency grows with the square root of carga and falls as radio^-1.5; dt is one
        // two-hundredth of the period 2π/w0, so one oscillation takes 200 calls to mover().
        w0=Math.sqrt(253.1868*carga/(radio*radio*radio));
        dt=2*Math.PI/(w0*200);
        // Resetting npoints empties the curve while keeping the polygon's arrays.
        poli.npoints=0;
    }

    void mover() {
        t+=dt;
        x=A*Math.cos(w0*t);
        repaint();
    }

    //Dibuja la esfera y la partícula en movimiento
    void dispositivo(Graphics g) {
        // esfera
        g.setColor(Color.pink);
        int radio=(int)(R*escalaX);
        g.fillOval(orgX-radio,orgY-radio,2*radio,2*radio);
        g.setColor(getBackground());
        //borra el fondo del centro de la esfera
        g.fillRect(orgX-cAncho/2,orgY-radio,cAncho,2*radio);
        g.setColor(Color.black);
        g.drawOval(orgX-radio,orgY-radio,2*radio,2*radio);
        // particula
        g.setColor(Color.red);
        // Screen y grows downward, so positive x is drawn above orgY.
        int y1=orgY-(int ) (x*escalaX);
        g.fillOval(orgX-(cAncho/2),y1-(cAncho/2),cAncho,cAncho);
        // tiempo
        String texto=""+(double) Math.round(t*100)/100;
        g.setColor(Color.black);
        g.drawString("tiempo (s): "+texto+"e-15",cAncho,cAlto);
    }

    //Dibuja el movimiento x(t)
    void dibuja_x_t(Graphics g) {
        g.setColor(Color.red);
        int x1=orgXX+(int ) (t*escTiempo);
        int y1=orgY-(int ) (x*escalaX);
        //para dibujar curva x(t)
        double resto=t;
        // Points are stored only while they fit on the axis; after that the curve stays frozen and
        // only the dot moves.
        if(x1 < wAncho) {
            poli.addPoint(x1,y1);
        } else {
            // Wrapping by a whole number of periods keeps the dot on the same phase as the stored
            // curve; e.g. w0=30 gives 0.5*30/2π≈2.39, so 2 periods.
            int nPeriodos=(int)((0.5*w0/(2*Math.PI))); // periodos que caben en el eje de tiempo
            resto=t%(nPeriodos*2*Math.PI/w0);
            x1=orgXX+(int)(escTiempo*resto);
        } // si <= wAncho
        // dibuja el punto curvax(t)
        g.setColor(Color.blue);
        g.fillOval(x1-2,y1-2,4,4);
        // traza curva
        g.setColor(Color.red);
        g.drawPolyline(poli.xpoints,poli.ypoints,poli.npoints);
        // desplazamiento inicial
        g.setColor(Color.blue);
        for(int i=orgX; i<x1; i+=8) {
            g.drawLine(i,y1,i+2,y1); }
        // flecha desplazamiento inicial !!!
        double angulo=(x > 0) ? 1.5*Math.PI : 0.5*Math.PI;
        int longitud=(int )(2*cAlto*Math.abs(x)/1.);
        y1=orgY-(int ) (x*escalaX);
        dibujaFlecha(g,angulo,orgX,y1,longitud,Color.blue);
    }

    //x1 e y1 son el origen de la flecha: la coordenada del punto fijo.
    // Para una longitud=0 no dibuja la flecha, sólo el origen.
    void dibujaFlecha(Graphics g, double fi, int x1, int y1, int longitud, Color color) {
        final double ANG=Math.PI/6; //=30º para la flecha
        int cap=g.getFontMetrics().stringWidth("0");//para flecha
        // fi is measured counterclockwise with y upward, so the sine is subtracted from the screen
        // y.
        int x2=x1+(int )(longitud*Math.cos(fi));
        int y2=y1-(int )(longitud*Math.sin(fi));
        //origen de la flecha
        g.setColor(color);
        g.fillOval(x1-2,y1-2,4,4);
        if(longitud==0) {return;}
        //puntas de flecha
        g.drawLine(x1,y1,x2,y2);
        int x3=x2-(int )(cap*Math.cos(fi-ANG));
        int y3=y2+(int )(cap*Math.sin(fi-ANG));
        g.drawLine(x2,y2,x3,y3);
        // sin(2*ANG-fi) and cos(2*ANG-fi) equal cos(fi+ANG) and sin(fi+ANG), giving the second
        // barb 30º on the other side of the shaft.
        x3=x2-(int )(cap*Math.sin(-fi+2*ANG));
        y3=y2+(int )(cap*Math.cos(-fi+2*ANG));
        g.drawLine(x2,y2,x3,y3);
    }

    //la aplicación dice q un componente debe pintarse sobre si mismo
    public void paint(Graphics g) {
        // Scales are recomputed here because they need the font metrics of g and the current size;
        // repaint() goes straight to update() and reuses them.
        origenEscalas(g); // necesita el contexto g
        update(g);
    }

    // paint() llama a update(g) después de fijar el origen.
    public void update(Graphics g) {
        //Creación de la imagen en memoria "buffer" !!!
        Dimension d=getSize(); //ancho-alto del objeto Canvas
        //la primera vez o si cambia el tamaño
        if(gBuffer==null || d.width != dim.width || d.height !=dim.height) {
            dim=d;
            imag=createImage(d.width,d.height);
            gBuffer=imag.getGraphics();
        }
        //borra la imagen buffer completa
        gBuffer.setColor(getBackground());
        gBuffer.fillRect(0,0,d.width,d.height);
        gBuffer.setColor(Color.black);
        dibujaEjes(gBuffer);
        dispositivo(gBuffer);
        dibuja_x_t(gBuffer);
        //pinta el buffer en la pantalla (g)
        g.drawImage(imag,0,0,null);
    }
}
