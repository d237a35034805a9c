// Stand-in for the browser's applet host: it loads OscilaApplet7 with the parameters of an
// applet tag, given as NAME=VALUE arguments, and shows it in a window.
// Run after the build: java -cp target/classes stubs/AppletViewer.java WIDTH=640 HEIGHT=400

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oscila7.OscilaApplet7;

public class AppletViewer implements AppletStub {
    Map<String, String> parametros=new HashMap<>();
    OscilaApplet7 applet=new OscilaApplet7();

    public static void main(String[] args) {
        AppletViewer visor=new AppletViewer();
        for(String arg : args) {
            int igual=arg.indexOf('=');
            visor.parametros.put(arg.substring(0, igual), arg.substring(igual+1));
        }
        visor.applet.setStub(visor);
        visor.applet.init();
        Frame marco=new Frame("OscilaApplet7");
        marco.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        marco.add(visor.applet);
        visor.applet.setPreferredSize(visor.applet.getSize());
        marco.pack();
        marco.setVisible(true);
        visor.applet.start();
    }

    public boolean isActive() {
        // Always true here, whereas a browser host reports an applet as active only from just
        // before start() is called.
        return true;
    }

    public URL getDocumentBase() {
        // Null here, unlike a browser host, which gives the URL of the page holding the applet.
        return null;
    }

    public URL getCodeBase() {
        return null;
    }

    public String getParameter(String nombre) {
        return parametros.get(nombre);
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int ancho, int alto) {
        applet.setSize(ancho, alto);
    }
}
