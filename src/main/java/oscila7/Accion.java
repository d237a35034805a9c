/*
 * Dispatches button events by comparing each event's source with the applet's btnEmpieza, btnPausa
 * and btnPaso fields, so one listener serves all three buttons.
 */
package oscila7;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each button's event to the applet's handler for that button.
 */
class Accion implements ActionListener {
    OscilaApplet7 applet;

    Accion(OscilaApplet7 applet) {
        this.applet=applet;
    }

    public void actionPerformed(ActionEvent e) {
        Object fuente=e.getSource();
        // The comparison is by reference, and an event from any other source matches no branch and
        // is ignored.
        if(fuente==applet.btnEmpieza) {
            applet.btnEmpieza_actionPerformed(e);
        } else if(fuente==applet.btnPausa) {
            applet.btnPausa_actionPerformed(e);
        } else if(fuente==applet.btnPaso) {
            applet.btnPaso_actionPerformed(e);
        }
    }
}
