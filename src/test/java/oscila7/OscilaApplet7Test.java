package oscila7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Drives OscilaApplet7 without a browser. arranca passes applet-tag parameters through a minimal
 * AppletStub and calls init(), and pulsa fires button events. Because the animation runs on the
 * Hilo thread, the waiting helpers poll canvas.t, and their timings assume that a step ends well
 * within the thread's 50 ms cycle. The tests cover the controls built by init, the oscillation
 * computed by Empieza, Pausa and Continua toggling, and single Paso steps.
 */
public class OscilaApplet7Test {
    /** El anfitrión del applet: sólo responde a getParameter. */
    static class Anfitrion implements AppletStub {
        /**
         * Filled by arranca before init(); a name not put here makes getParameter return null, as
         * with a missing HEIGHT.
         */
        Map<String, String> parametros=new HashMap<>();
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return null; }
        public URL getCodeBase() { return null; }
        public String getParameter(String nombre) { return parametros.get(nombre); }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int ancho, int alto) { }
    }

    /**
     * Arguments are name, value pairs; an odd count makes parametros[i+1] throw
     * ArrayIndexOutOfBoundsException.
     */
    static OscilaApplet7 arranca(String... parametros) {
        Anfitrion anfitrion=new Anfitrion();
        for(int i=0; i<parametros.length; i+=2) {
            anfitrion.parametros.put(parametros[i], parametros[i+1]);
        }
        OscilaApplet7 applet=new OscilaApplet7();
        // The stub must be set before init(), because the applet's getParameter goes through it.
        applet.setStub(anfitrion);
        applet.init();
        return applet;
    }

    static void pulsa(Button btn) {
        // dispatchEvent runs the button's action listeners on the calling thread, so the handler
        // has finished when pulsa returns.
        btn.dispatchEvent(new ActionEvent(btn, ActionEvent.ACTION_PERFORMED, ""));
    }

    /** Espera, como mucho 5 s, a que t pase de t0. */
    static void esperaAvance(MiCanvas canvas, double t0) throws InterruptedException {
        for(int i=0; i<500 && canvas.t<=t0; i++) {
            Thread.sleep(10);
        }
        assertTrue("t no avanza", canvas.t>t0);
    }

    /** Espera a que el hilo acabe el paso en curso y comprueba que t no cambia. */
    static double esperaParado(MiCanvas canvas) throws InterruptedException {
        // 120 ms is longer than the thread's 50 ms sleep, so any step already under way has ended
        // before t is read.
        Thread.sleep(120);
        double t=canvas.t;
        // 200 ms covers four 50 ms cycles, so a running thread would have changed t; the
        // comparison allows no tolerance.
        Thread.sleep(200);
        assertEquals(t, canvas.t, 0);
        return t;
    }

    static OscilaApplet7 empieza() throws InterruptedException {
        OscilaApplet7 applet=arranca("WIDTH", "640", "HEIGHT", "400");
        pulsa(applet.btnEmpieza);
        esperaAvance(applet.canvas, 0);
        return applet;
    }

    @Test
    public void initPreparaControlesEHilo() throws Exception {
        OscilaApplet7 applet=arranca("WIDTH", "640", "HEIGHT", "400");
        assertEquals(640, applet.getSize().width);
        assertEquals(400, applet.getSize().height);
        // init() fills four loads ending in "4" with "1" selected, and six radii starting at 0.5
        // with 1.0 selected.
        assertEquals(4, applet.chCarga.getItemCount());
        assertEquals("1", applet.chCarga.getSelectedItem());
        assertEquals("4", applet.chCarga.getItem(3));
        assertEquals(6, applet.chRadio.getItemCount());
        assertEquals("0.5", applet.chRadio.getItem(0));
        assertEquals("1.0", applet.chRadio.getSelectedItem());
        assertFalse(applet.btnPausa.isEnabled());
        assertFalse(applet.btnPaso.isEnabled());
        assertTrue(applet.hilo.isAlive());
        // sin mensaje el hilo no mueve el canvas
        esperaParado(applet.canvas);

        // sin HEIGHT, init() sólo imprime la traza
        applet=arranca("WIDTH", "640");
        // Without HEIGHT, no thread is created and no loads are added to chCarga.
        assertNull(applet.hilo);
        assertEquals(0, applet.chCarga.getItemCount());
    }

    @Test
    public void empiezaFijaLaOscilacionYCorre() throws Exception {
        OscilaApplet7 applet=arranca("WIDTH", "640", "HEIGHT", "400");
        applet.chCarga.select("2");
        applet.chRadio.select("0.5");
        pulsa(applet.btnEmpieza);
        MiCanvas canvas=applet.canvas;
        assertEquals(0.375, canvas.A, 1e-12);
        assertEquals(0.5, canvas.R, 0);
        // For load 2 and radius 0.5, w0 = √4050.9888 ≈ 63.65 and dt = 2π/(63.65·200) ≈ 0.000494,
        // so 200 steps make one period.
        assertEquals(Math.sqrt(253.1868*2/0.125), canvas.w0, 1e-9);
        assertEquals(2*Math.PI/(canvas.w0*200), canvas.dt, 1e-12);
        assertTrue(applet.btnPausa.isEnabled());
        assertTrue(applet.btnPaso.isEnabled());
        esperaAvance(canvas, 0);
        // The second wait starts from the current t and shows the motion keeps going instead of
        // stopping after one step.
        esperaAvance(canvas, canvas.t);
    }

    @Test
    public void pausaParaYContinuaSigue() throws Exception {
        OscilaApplet7 applet=empieza();
        pulsa(applet.btnPausa);
        assertEquals("Continua", applet.btnPausa.getLabel());
        double t=esperaParado(applet.canvas);
        pulsa(applet.btnPausa);
        // The label returns with its padding spaces, so trimmed text would fail this check.
        assertEquals("  Pausa  ", applet.btnPausa.getLabel());
        esperaAvance(applet.canvas, t);
    }

    @Test
    public void pasoAvanzaUnDt() throws Exception {
        OscilaApplet7 applet=empieza();
        pulsa(applet.btnPausa);
        double t=esperaParado(applet.canvas);
        for(int i=0; i<3; i++) {
            pulsa(applet.btnPaso);
            esperaAvance(applet.canvas, t);
            // Each Paso advances t by exactly one dt and then stops, because the thread resets msg
            // to 0 after a single step.
            assertEquals(t+applet.canvas.dt, esperaParado(applet.canvas), 0);
            t=applet.canvas.t;
        }
        assertEquals("Continua", applet.btnPausa.getLabel());
    }
}
