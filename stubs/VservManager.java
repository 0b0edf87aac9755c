/*
 * Stand-in for the Vserv ad service's VservManager, which is not part of this project.
 * It shows no ad: it only hands the MIDlet on, as the real manager does once its start
 * or end ad is over.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {
    static boolean startMainApp;
    private MIDlet midlet;

    /**
     * The config table is ignored here, unlike the real manager, which reads its ad settings from
     * it.
     */
    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        ((ChristmasFrenzy) midlet).constructorMainApp();
        ((ChristmasFrenzy) midlet).startMainApp();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
