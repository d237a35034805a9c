/*
 * Tests MiCanvas without the applet: 200 calls to mover() bring x back to the amplitude A, and
 * drawing into an image wider than the canvas never marks the columns beyond its 400-pixel width.
 */
package oscila7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MiCanvasTest {
    @Test
    public void doscientosPasosSonUnPeriodo() {
        MiCanvas canvas=new MiCanvas();
        canvas.setNuevo(3, 0.7);
        for(int i=0; i<200; i++) {
            canvas.mover();
        }
        // The test expects 200 steps to make exactly one period, so x must return to A within
        // 1e-12.
        assertEquals(canvas.A, canvas.x, 1e-12);
    }

    @Test
    public void curvaYPuntoNoPasanDelEje() {
        MiCanvas canvas=new MiCanvas();
        canvas.setSize(400, 300);
        // la imagen es más ancha que el canvas para ver lo que se dibuja fuera del eje
        BufferedImage imagen=new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB);
        Graphics g=imagen.getGraphics();
        canvas.origenEscalas(g);
        canvas.setNuevo(1, 1.0);
        for(int i=0; i<600; i++) {
            g.setColor(Color.white);
            g.fillRect(0, 0, 500, 300);
            canvas.mover();
            canvas.dibuja_x_t(g);
            // Columns 403 to 499 lie past the canvas width plus a small margin, and each must
            // still hold the white fill after every one of the 600 steps.
            for(int px=403; px<500; px++) {
                for(int py=0; py<300; py++) {
                    assertEquals(Color.white.getRGB(), imagen.getRGB(px, py));
                }
            }
        }
        // After 600 steps the polygon holds fewer than 600 points, and its last x lies inside the
        // 400-pixel width, so points are not kept past the axis.
        int n=canvas.poli.npoints;
        assertTrue(n>0 && n<600);
        assertTrue(canvas.poli.xpoints[n-1]<400);
    }
}
