/*
 * Blocks until putMsg sets message 1 or 2, then calls the applet canvas's mover() on this thread
 * and sleeps, so the button handlers only post messages.
 */
package oscila7;

/**
 * Animation thread: message 2 moves the canvas every 50 ms, 0 stops it, 1 makes a single step.
 */
class Hilo extends Thread {
    OscilaApplet7 applet;
    int msg=0;   //sin mensaje no se mueve

    Hilo(OscilaApplet7 applet) {
        this.applet=applet;
    }

    synchronized void putMsg(int msg) {
        this.msg=msg;
        notify();
    }

    public void run() {
        try {
            while(true) {
                synchronized(this) {
                    // A loop rather than an if, so a wakeup that still finds msg at 0 goes back to
                    // waiting.
                    while(msg!=1 && msg!=2) {
                        wait();
                    }
                    // Paso: un solo paso y luego espera
                    if(msg==1) {msg=0;}
                }
                // Runs outside the lock, so putMsg never waits for a move or for the 50 ms sleep.
                applet.canvas.mover();
                sleep(50);
            }
        } catch(InterruptedException e) {
            //interrumpido: termina el hilo
        }
    }
}
