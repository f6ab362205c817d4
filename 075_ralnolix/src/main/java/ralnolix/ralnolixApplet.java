package ralnolix;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class ralnolixApplet extends LauncherApplet {
   private Component mainComponent = null;
/**
* Constructor ralnolixApplet
*/
   public ralnolixApplet () {}
/**
* Inits the applet.
*/
   public void init() {
      super.init();
      // Assigned before the model is constructed, so the static reference is already in place
      // while ralnolix_2 builds its simulation and view.
      ralnolix_2.__theMainApplet = this;
      if ((getParentFrame() != null) && getParentFrame() instanceof Frame) {
         _model = new ralnolix_2("Frame",getParentFrame() ,getCodeBase(), this, (String[]) null);
         _simulation = _model.getSimulation();
         _view = _model.getView();
         mainComponent = captureWindow(_model.getView(),"Frame");
      } else {
         _model = new ralnolix_2(null,null, getCodeBase(), this,(String[]) null);
         _simulation = _model.getSimulation();
         _view = _model.getView();
      }
      // With no parent Frame, mainComponent stays null, so the simulation gets a null parent and
      // _getMainComponent() returns null.
      _simulation.setParentComponent(mainComponent);
      _simulation.initEmersion();
   }
   public Component _getMainComponent() {return mainComponent;}
/**
* Resets the simulation.
*/
   public void _reset() {
      ((ralnolix_2) _model)._reset();
   }
/**
* Initializes the simulation.
*/
   public void _initialize() {
      ((ralnolix_2) _model)._initialize();
   }
/**
* Stops the applet by running the model's exit handler.
*/
   public void stop() {
      ((ralnolix_2) _model)._onExit();
   }
}
