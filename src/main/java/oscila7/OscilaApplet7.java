/*
 * Builds the applet's interface around a MiCanvas drawing area and a control bar holding the Carga
 * and Radio choices and the Empieza, Pausa and Paso buttons, then starts a Hilo bound to the
 * applet. All three buttons share one Accion listener. Empieza reads both choices, resets the
 * canvas through setNuevo and sends message 2 to the Hilo. Pausa alternates between sending 0 and
 * 2, and Paso sends 1. The bPausa flag records which of these Pausa sends next and stays in step
 * with its label.
 */
package oscila7;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;

public class OscilaApplet7 extends Applet {
    Panel bevelPanel1 = new Panel();
    Panel bevelPanel2 = new Panel();
    Panel bevelPanel6 = new Panel();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    Label labelControl3 = new Label();
    Button btnEmpieza = new Button();
    Button btnPausa = new Button();
    Button btnPaso = new Button();
    MiCanvas canvas;
    Hilo hilo;
    /**
     * True while Pausa shows "  Pausa  ", so its next click sends 0.
     */
    boolean bPausa=true;
    Panel panel1 = new Panel();
    Label label1 = new Label();
    Choice chRadio=new Choice();
    Choice chCarga=new Choice();
    FlowLayout flowLayout2 = new FlowLayout();
    BorderLayout borderLayout1 = new BorderLayout();

    //Construcción de los componentes
    public void init() {
        try  {
            // A missing or non-numeric WIDTH or HEIGHT parameter throws here, and the rest of the
            // setup is skipped.
            jbInit ();
        }
        catch (Exception e)  {
            e.printStackTrace ();
        }
    }
    //Inicialización de los componentes.
    public void jbInit () throws Exception  {
        //tamaño tomado de los parámetros del applet
        int ancho=Integer.parseInt(getParameter("WIDTH"));
        int alto=Integer.parseInt(getParameter("HEIGHT"));
        setSize(new Dimension(ancho, alto));
        canvas=new MiCanvas();
        hilo=new Hilo(this);
        // items
        for(int i=0; i<4; i++) {
            chCarga.addItem(String.valueOf(i+1));
        }
        chCarga.select(0);
        for(int i=0; i<5; i++) {
            // Gives radii 0.5 to 0.9; index 5 is the appended "1.0".
            chRadio.addItem("0."+String.valueOf(5+i));
        }
        chRadio.addItem("1.0");
        chRadio.select(5);
        bevelPanel1.setBackground (Color.lightGray);
        bevelPanel2.setBackground (Color.gray);
        bevelPanel2.setLayout (flowLayout1);
        bevelPanel1.setLayout (borderLayout1);
        bevelPanel6.setLayout (flowLayout4);
        flowLayout1.setVgap(1);
        flowLayout4.setAlignment(FlowLayout.RIGHT);
        flowLayout4.setVgap(1);
        this.setLayout (borderLayout3);
        labelControl3.setText ("Carga");
        Accion accion=new Accion(this);
        btnEmpieza.addActionListener(accion);
        btnPausa.addActionListener(accion);
        btnPaso.addActionListener(accion);
        btnEmpieza.setLabel("Empieza");
        btnPausa.setLabel("  Pausa  ");
        btnPaso.setLabel("Paso");
        panel1.setLayout(flowLayout2);
        label1.setText("Radio");
        flowLayout2.setVgap(1);
        //Colocación de los componentes
        this.add (canvas, "Center");
        this.add (bevelPanel1, "South");
        bevelPanel1.add (bevelPanel2, "East");
        bevelPanel2.add(btnEmpieza, null);
        bevelPanel2.add(btnPausa, null);
        bevelPanel2.add(btnPaso, null);
        bevelPanel1.add(bevelPanel6, "West");
        bevelPanel6.add(labelControl3, null);
        bevelPanel6.add(chCarga, null);
        bevelPanel1.add(panel1, "Center");
        panel1.add(label1, null);
        panel1.add(chRadio, null);
        // Pausa and Paso stay disabled until Empieza has called setNuevo, so messages 0 and 1
        // cannot come before the canvas has a frequency.
        btnPausa.setEnabled(false);
        btnPaso.setEnabled(false);
        //arranca el hilo
        hilo.start();
    }

    void btnEmpieza_actionPerformed(ActionEvent e) {
        btnPausa.setEnabled(true);
        btnPaso.setEnabled(true);
        btnPausa.setLabel("  Pausa  ");
        // Resets the toggle so the next Pausa click sends 0, even after an earlier pause.
        bPausa=true;
        int carga=Integer.parseInt(chCarga.getSelectedItem());
        // With the defaults, carga 1 and radio 1.0 give w0 = sqrt(253.1868) ≈ 15.9 in setNuevo.
        double radio=Double.valueOf(chRadio.getSelectedItem()).doubleValue();
        canvas.setNuevo(carga,radio);
        hilo.putMsg(2);
    }

    void btnPausa_actionPerformed(ActionEvent e) {
        if(bPausa) {
            hilo.putMsg(0);
            btnPausa.setLabel("Continua");
            bPausa=false;
        } else {
            btnPausa.setLabel("  Pausa  ");
            hilo.putMsg(2);
            bPausa=true;
        }
    }

    void btnPaso_actionPerformed(ActionEvent e) {
        hilo.putMsg(1);
        // After a step, the next Pausa click sends 2.
        btnPausa.setLabel("Continua");
        bPausa=false;
    }

    public String getAppletInfo () {
        return "(C) Nombre Ejemplo. Organizaci\u00f3n Ejemplo (Pa\u00eds Ejemplo)";
    }
} //OscilaApplet7
