/*
 * Runs the game's MIDlet lifecycle behind a gate held in VservManager.startMainApp. Until that
 * flag is set, startApp builds a settings table and passes the MIDlet to VservManager.showAtStart,
 * and pauseApp does nothing. Once the flag is set, startApp creates the canvas, makes it the
 * current display and starts its thread. destroyApp clears the display and runs the matching
 * showAtEnd sequence.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class ChristmasFrenzy extends MIDlet {
    static ChristmasFrenzy instance;
    static MyCanvas canvas;
    
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isStartInstanceRunning;
    static boolean isEndInstanceRunning;
            
    public void startMainApp()
    {
         // The null check means a later startApp call, such as a resume, reuses the existing
         // canvas and thread instead of starting a second game loop.
         if (canvas == null)
         {
            //Create a Canvas
            canvas = new MyCanvas();
            javax.microedition.lcdui.Display.getDisplay(this).setCurrent(canvas);
            //Throw a thread for canvas
            new Thread(canvas).start();
         }
    }
    
    public void pauseMainApp()
    {
        try 
        {
            notifyPaused();
            // A hero caught running is reset to STAND. If canvas is still null, the
            // NullPointerException lands in the empty catch.
            if(canvas.hero.action == Hero.RUN)
            canvas.hero.action = Hero.STAND;
        }
        catch (Exception e) {
        }
    }
        
    public void destroyApp(boolean unconditional) 
    {
            try 
            {
            javax.microedition.lcdui.Display.getDisplay(this).setCurrent(null);
            vservMidlet = this;
            // The flag makes the end sequence run at most once, even if destroyApp is called
            // again.
            if(isEndInstanceRunning)
                return;
            isEndInstanceRunning = true;
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", "");   
            configHashTable.put("viewMandatory", "true"); 
            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", "0");
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");
            new VservManager(vservMidlet,configHashTable).showAtEnd();
        } 
        catch (Exception e)
        {
        }
    } 

    public void pauseApp() 
    {
        // Before the flag is set there is no canvas or hero to pause.
        if(!VservManager.startMainApp)
            return;     
        pauseMainApp();
    }

    public void constructorMainApp()
    {
        instance = this;
    }
    
    protected void startApp()  
    {
      if(VservManager.startMainApp)
            startMainApp();
      else
      {
            // The flag stops a repeated startApp call from launching the start sequence twice
            // while it is still running.
            if(isStartInstanceRunning)
                return;
            isStartInstanceRunning = true;
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure","false");
            configHashTable.put("staticAdTemplate", "staticAd_start.txt");
            configHashTable.put("zoneId", ""); 
            configHashTable.put("viewMandatory", "true"); 
            configHashTable.put("staticAdPosition","0"); 
            configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("showAds", "true");
            new VservManager(this,configHashTable).showAtStart();
      }
    } 
}
