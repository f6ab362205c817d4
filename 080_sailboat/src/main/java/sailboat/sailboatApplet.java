package sailboat;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class sailboatApplet extends LauncherApplet {

    private Component mainComponent = null;

    // java.applet.Applet method
    public void init() {
        super.init();

        // The instanceof test already fails on null, so the null check only avoids nothing more;
        // only a real Frame gets the view captured.
        if((getParentFrame()!=null) && (getParentFrame() instanceof Frame)){
             // If the applet/app has a Frame, capture the view inside it

             _model = new sailboat_2("Frame",getParentFrame(),this.getCodeBase(),this,(String[])null); //Create  model
             _simulation = _model.getSimulation();
             _view = _model.getView();
             mainComponent = captureWindow(_model.getView(),"Frame");
        }  else {

             // If the applet/app has no Frame

             _model = new sailboat_2(null,null,this.getCodeBase(),this,(String[])null); //Create  model
             _simulation = _model.getSimulation();
             _view = _model.getView();
        }

        // mainComponent stays null when no parent Frame exists, so the simulation receives null as
        // its parent component in that case.
        _simulation.setParentComponent(mainComponent);
        _simulation.initEmersion();
    }

    /**
     * Returns null unless init found a parent Frame.
     */
    public java.awt.Component _getMainComponent()
    {
        return mainComponent;
    }

    // Model specific methods
    public void _reset(){
        ((sailboat_2) _model)._reset();
    }
    public void _initialize(){
        ((sailboat_2) _model)._initialize();
    }

}
