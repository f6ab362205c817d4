package dallevo;

import java.awt.Component;
import java.awt.Frame;

/**
 * LauncherAppletWrapper is an automatically generated class
 * that encloses a Model in a LauncherApplet
 */
		         
public class dallevoApplet extends org.opensourcephysics.ejs.LauncherApplet  {
		        
	/**
	 * User constructor (allows no argument constructor)
	 * Called by the browser or appletviewer
	 */
	public dallevoApplet(){
		super();
	}


	/**
	 * Initializes the applet if necessary
	 * Called by the browser every time the page is accessed
	 */
	public void init() {
		super.init();
		// With a parent Frame the view is captured into it and becomes the main component;
		// otherwise mainComponent stays null and the simulation gets a null parent.
		if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
			_model = new dallevo_2("Frame",getParentFrame(),getCodeBase(),this,null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"Frame");
		} else {
			_model = new dallevo_2(null,null,getCodeBase(),this,null);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.setParentComponent(mainComponent);
        _simulation.initEmersion();
	}

	public Component _getMainComponent() { return mainComponent; }
	private Component mainComponent = null; 
	
	/**
	 * Casts are safe only because init always builds _model as a dallevo_2; calling these before
	 * init fails on a null model.
	 */
	public void _reset() {  ((dallevo_2)_model)._reset(); }

    public void _initialize() {  ((dallevo_2)_model)._initialize(); }

}
