package obdaVo;

import org.colos.ejs.external.ExternalAppsHandler;

public class ObdaVo
       implements org.opensourcephysics.ejs.Model, org.colos.ejs.external.ExternalClient
     {
     // --------------------------
     // Variables 
     // --------------------------

     public double xmin = -150; // field // Size of the box
     public double xmax = 150; // field // Size of the box
     public double ymin = -100; // field // Size of the box
     public double ymax = 100; // field // Size of the box
     public double t = 0; // state // Time
     public double dt = 0.05; // param // Time step
     public double size = 50; // param // Size
     public double size1 = size; // out // Size of ball1
     public double size2 = size; // out // Size of ball2

     public double max; // hidden variable
     public double min; // hidden variable
     public double x1; // state // Position of ball 1
     public double y1; // state // Position of ball 1
     public double vx1; // state // Velocity of ball 1
     public double vy1; // state // Velocity of ball 1
     public double x2; // state // Position of ball 2
     public double y2; // state // Position of ball 2
     public double vx2; // state // Velocity of ball 2
     public double vy2; // state // Velocity of ball 2
     public double m1 = 1; // param // Mass of ball 1
     public double m2 = 1; // param // Mass of ball 2
     public double v1 = 80; // param // Speed of ball 1
     public double v2 = 80; // param // Speed of ball 2
     public double vcst = 0.5; // param // Speed of the ball
     public double ddt; // hidden variable
     public double cs; // hidden variable
     public double sc; // hidden variable
     public double vp1; // hidden variable
     public double vp2; // hidden variable
     public double vn1; // hidden variable
     public double vn2; // hidden variable
     public double vp3; // hidden variable
     public double vp4; // hidden variable
     public double r12; // hidden variable
     public double mcm = m1 + m2; // hidden variable
     public double momentum; // hidden variable
     public double Vrel; // hidden variable
     public double eta = 1; // param // elasticity coefficient
     public double dmin = (size1 + size2) / 2; // hidden variable
     public boolean collisionPause = false; // aux // Pause flag
     public int collisionStage = 0; // aux // Number of collision stage
     public boolean collisionView = false; // aux // View parameters flag
     public double dx; // auxv // Relative x position (for arrow animation)
     public double dy; // auxv // Relative y position (for arrow animation)
     public double px1; // auxv // x component of parallel velocity  for 1 (for arrow animation)
     public double px2; // auxv // x component of parallel velocity  for 2 (for arrow animation)
     public double py1; // auxv // y component of parallel velocity for 1 (for arrow animation)
     public double py2; // auxv // y component of parallel velocity for 2 (for arrow animation)
     public double nx1; // auxv // x component of normal velocity for 1 (for arrow animation)
     public double nx2; // auxv // x component of normal velocity for 2 (for arrow animation)
     public double ny1; // auxv // y component of normal velocity  for 1 (for arrow animation)
     public double ny2; // auxv // y component of normal velocity for 2 (for arrow animation)

     public ObdaVoSimulation _simulation = null;
     public ObdaVoView _view = null;
     public ObdaVo _model = this;
     private String[] __theArguments = null;
     private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;

     public org.opensourcephysics.ejs.control.MethodWithOneParameter __initMethod = null;


     // --------------------------
     // Constructors
     // --------------------------

     /**
      *    Main
      *    @param args java.lang.String[]
      */
     public static void main (String[] args)  {

        new ObdaVo (args);

     }

     /**
      *    Constructor for running standalone
      *    @param args java.lang.String[]
      */
     public ObdaVo (String[] args)  {

        this (null, null, null, null, args);

     }

     /**
      *    Constructor for running in a framework
      *    @param name java.lang.String
      *    @param frame java.awt.Frame
      *    @param _codebase java.net.URL
      *    @param _applet org.opensourcephysics.ejs.LauncherApplet
      *    @param args java.lang.String[]
      */
     public ObdaVo (java.lang.String name, java.awt.Frame frame, java.net.URL _codebase, org.opensourcephysics.ejs.LauncherApplet _applet, String[] args) {

        __theArguments = args;
        __theApplet = _applet;

        // Sets '.' as the decimal separator on a default-locale format instance before the
        // simulation is built.
        java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
        if (_nf instanceof java.text.DecimalFormat) {
           ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
        }

        _simulation = new ObdaVoSimulation (this, name, frame, _codebase);
        _view       = (ObdaVoView) _simulation.getView ();

     }

     /**
      *    Get the view associated to this model
      *    @return the view
      */
     public org.opensourcephysics.ejs.View getView () {

        return _view;

     }

     /**
      *    Get the simulation associated to this model
      *    @return the simulation
      */
     public org.opensourcephysics.ejs.Simulation getSimulation () {

        return _simulation;

     }

     /**
      *    Get the applet  associated to this model
      *    @return the applet
      */
     public org.opensourcephysics.ejs.LauncherApplet _getApplet () {

        return __theApplet;

     }


     public void _play () {

        _simulation.play ();

     }


     public void _pause () {

        _simulation.pause ();

     }


     public void _step () {

        _simulation.step ();

     }


     public void _setFPS (int fps) {

        _simulation.setFPS (fps);

     }

     public void _setDelay (int millis) {

        _simulation.setDelay (millis);

     }


     public void _reset () {

        // External applications are reset before the simulation, and __initMethod, when set, runs
        // last.
        _external.reset ();

        _simulation.reset ();
        if (__initMethod!=null) __initMethod.invoke (0,_model);

     }


     public void _initialize () {

        _external.reset ();

        _simulation.initialize ();

     }

     public void _alert (java.lang.String visual, java.lang.String title, java.lang.String text) {

        if (_view != null)
           javax.swing.JOptionPane.showMessageDialog(_view.getVisual(visual),text, title, 1);
        else
           javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),text, title, 1);

     }

     public void _print(java.lang.String message) {

        if (_view != null) _view.print (message);
        else System.out.print (message);

     }

     public void _println(java.lang.String message) {

        if (_view != null) _view.println (message);
        else System.out.println (message);

     }

     public void _println() {

        if (_view != null) _view.println ();
        else System.out.println ();

     }

     public void _clearMessages() {

        if (_view != null) _view.clearMessages ();
        // No console, nothing to erase

     }

     public java.lang.String _format(double x, String format) {

        return new java.text.DecimalFormat(format).format(x);

     }

     public java.lang.String _getParameter(String argName) {

        if (__theApplet != null)
           return __theApplet.getParameter(argName);
        else if (__theArguments == null)
           return null;
        else {
           // Returns the token that follows "-name". A flag that is the final argument yields
           // null.
           for (int i=0, n=__theArguments.length;i<n;i++) {
              if (__theArguments[i].equals("-"+argName)) {
                 if (i+1<n) {
                    return __theArguments[i+1];
                 }
              }
           }
           return null;
        }

     }

     public java.lang.String[] _getArguments() {

        return __theArguments;

     }

     public boolean _isPlaying() {

        return _simulation.isPlaying ();

     }

     public boolean _isPaused() {

        return _simulation.isPaused ();

     }

     public boolean _isApplet() {

        return __theApplet != null;

     }


     public void _setParentComponent(java.lang.String parent) {

        _simulation.setParentComponent (parent);

     }

     public boolean _saveImage(java.lang.String fileName, java.lang.String elementName) {

        return _simulation.saveImage (fileName,elementName);

     }

     public boolean _saveState(java.lang.String filename) {

        return _simulation.saveState (filename);

     }

     public boolean _saveVariables(java.lang.String fileName, java.lang.String varNames) {

        return _simulation.saveVariables (fileName, varNames);

     }

     public boolean _saveVariables(java.lang.String fileName, java.util.ArrayList variableNames) {

        return _simulation.saveVariables (fileName, variableNames);

     }

     public boolean _saveText(java.lang.String fileName, java.lang.String text) {

        return _simulation.saveText (fileName, text);

     }

     public boolean _saveText(java.lang.String filename, java.lang.StringBuffer text) {

        return _simulation.saveText (filename, text);

     }

     public boolean _readState(java.lang.String filename) {

        return _simulation.readState (filename);

     }

     public boolean _readVariables (java.lang.String filename, java.lang.String varNames) {

        return _simulation.readVariables (filename, (java.net.URL) null, varNames);

     }

     public boolean _readVariables (java.lang.String filename, java.util.ArrayList varNames) {

        return _simulation.readVariables (filename, (java.net.URL) null, varNames);

     }

     public java.lang.String _readText (java.lang.String filename) {

        return _simulation.readText (filename);

     }

     public boolean _setVariables (java.lang.String variables, java.lang.String separator, java.lang.String values) {

        return _simulation.setVariables(variables, separator, values);

     }

     public boolean _setVariables (java.lang.String assignments) {

        return _simulation.setVariables (assignments);

     }

     public java.lang.String _getVariables (java.lang.String varNames) {

        return _simulation.getVariable (varNames);

     }

     public void _clearView () {

        if (_view != null)
           _view.initialize ();

     }

     public void _resetView () {

        if (_view != null) {
           _view.reset ();
           _view.initialize ();
        }

     }


     public void _onExit()  {

        _external.quit();
        // _view is not null-checked here, unlike the message helpers.
        _view.onExit();

     }

     /**
      *  Override the returned String if required to customize the external apps
      */
     public java.lang.String _externalInitCommand(String request) {

        StringBuffer str = new StringBuffer();

        return str.toString();

     }

     
     public synchronized void _externalSetValues(boolean init, org.colos.ejs.external.ExternalApp externalApp) {

     }

     
     public synchronized void _externalGetValues(boolean init, org.colos.ejs.external.ExternalApp externalApp) {

     }


     /**
      * Initialized as a field, so it exists before the constructor body builds the simulation that
      * may call _reset.
      */
     private ExternalAppsHandler _external = new ExternalAppsHandler("obdaVo.jar",this);

     // --------------------------
     // Initialization
     // --------------------------

     public void _initialization1()  {

        // Balls start halfway to each side wall, moving toward each other head-on along y = 0.
        x1 = xmin / 2;
        y1 = 0;
        vx1 = v1;
        vy1 = 0;
        x2 = xmax / 2;
        y2 = 0;
        vx2 = -v2;
        vy2 = 0;
        collisionStage = 0;
        collisionView = false;

     }



     // --------------------------
     // Evolution
     // --------------------------

     public void _evolution1()  {

        t = t + dt;
        x1 = x1 + vx1 * dt;
        y1 = y1 + vy1 * dt;
        x2 = x2 + vx2 * dt;
        y2 = y2 + vy2 * dt;

     }



     // --------------------------
     // Constraints 
     // --------------------------

     public void _constraints1()  {

        // A ball is kept at least half its size from the walls. An overshoot is mirrored about the
        // limit and the velocity reversed. Example: max 125 and x1 130 gives x1 120.
        max = xmax - size1 / 2;
        min = xmin + size1 / 2;
        if (x1 > max) {
          x1 = 2 * max - x1;
          vx1 = -vx1;
        }
        else if (x1 < min) {
          x1 = 2 * min - x1;
          vx1 = -vx1;
        }
        
        // max and min are shared scratch fields and are overwritten here for the y axis.
        max = ymax - size1 / 2;
        min = ymin + size1 / 2;
        if (y1 > max) {
          y1 = 2 * max - y1;
          vy1 = -vy1;
        }
        else if (y1 < min) {
          y1 = 2 * min - y1;
          vy1 = -vy1;
        }

     }

     public void _constraints2()  {

        max = xmax - size2 / 2;
        min = xmin + size2 / 2;
        if (x2 > max) {
          x2 = 2 * max - x2;
          vx2 = -vx2;
        }
        else if (x2 < min) {
          x2 = 2 * min - x2;
          vx2 = -vx2;
        }
        
        max = ymax - size2 / 2;
        min = ymin + size2 / 2;
        if (y2 > max) {
          y2 = 2 * max - y2;
          vy2 = -vy2;
        }
        else if (y2 < min) {
          y2 = 2 * min - y2;
          vy2 = -vy2;
        }

     }

     public void _constraints3()  {

        // Runs after both wall constraints, so overlap is tested on positions already reflected
        // off the walls.
        r12 = Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
        // dmin is the sum of the two radii, kept up to date by updateM and reset.
        if (r12 < dmin)
          collision();

     }



     // --------------------------
     // Custom code 
     // --------------------------

     public void updateV()  {

        // Rewrites v1 and v2 from the dragged arrow velocities, so a later initialization starts
        // with these speeds.
        v1 = Math.sqrt(vx1*vx1+vy1*vy1);
        v2 = Math.sqrt(vx2*vx2+vy2*vy2);
        

     }

     public void updateM()  {

        // Size grows as the square root of the mass, so the drawn area is proportional to mass.
        // Example: m1 4 and size 50 gives size1 100.
        size1 = Math.sqrt(m1)*size;
        size2 = Math.sqrt(m2)*size;
        // dmin and mcm depend on size and mass and must be recomputed whenever either changes, or
        // the collision test and impulse go stale.
        dmin = (size1 + size2) / 2;
        mcm = m1+m2;

     }

     /**
      * Resolves a detected overlap in up to three stages. Stage 0 backs the balls up to contact
      * and splits velocities; with collisionPause set it stops there (stage 1) so the view can
      * show the arrows. Stage 1 applies the impulse and may stop again (stage 2). A call in stage
      * 2 only clears the stage and resumes play.
      */
     public void collision()  {

        if (collisionStage < 1) {
          
          cs = (x2 - x1) / r12;
          sc = (y2 - y1) / r12;
          vp1 = vx1 * cs + vy1 * sc;
          vp2 = vx2 * cs + vy2 * sc;
          // time elapsed since the balls first touched:
          ddt = (dmin - r12) / (vp1 - vp2);
          // A back-up longer than one step would move the balls to before this step began, so such
          // values are dropped and the collision is resolved at the overlapped positions.
          if (ddt>dt) ddt=0;
          // move the balls back to the point of contact:
          x1=x1-vx1*ddt;
          y1=y1-vy1*ddt;
          x2=x2-vx2*ddt;
          y2=y2-vy2*ddt;
          // Distance and direction are recomputed at the backed-up positions, so the split below
          // uses the contact geometry and not the overlapped one.
          r12 = Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
          cs = (x2 - x1) / r12;
          sc = (y2 - y1) / r12;
          vp1 = vx1 * cs + vy1 * sc; // velocity of particle 1 parallel to collision line
          vp2 = vx2 * cs + vy2 * sc; // velocity of particle 2 parallel to collision line
          vn1 = vx1 * sc - vy1 * cs; // velocity of particle 1 normal to collision line
          vn2 = vx2 * sc - vy2 * cs; // velocity of particle 2 normal to collision line 
          
          if (collisionPause) {
            // arrows for view
            px1 = vp1*cs;
            py1 = vp1*sc;
            px2 = vp2*cs;
            py2 = vp2*sc;
            nx1 = vn1*sc;
            ny1 = -vn1*cs;
            nx2 = vn2*sc;
            ny2 = -vn2*cs;
            dx = x2-x1;
            dy = y2-y1;
            
            _pause();
            collisionView = true;
            collisionStage = 1;
            return;
          }
        }
        
        if (collisionStage < 2) {
          
          
          // One-dimensional collision along the line of centres. Momentum is conserved, and the
          // relative velocity is reversed and scaled by eta. With eta 1, m1 = m2 = 1, vp1 80 and
          // vp2 -80, the values swap to -80 and 80. With eta 0 both become 0.
          momentum = m1*vp1 + m2*vp2;
          Vrel= vp2 - vp1;
          vp1 = (momentum+eta*m2*Vrel)/mcm;
          vp2 = (momentum-eta*m1*Vrel)/mcm;
          
          // arrows for view
          px1 = vp1*cs;
          py1 = vp1*sc;
          px2 = vp2*cs;
          py2 = vp2*sc;
          // Rotates back to x/y, keeping the normal components vn1 and vn2 unchanged. This is the
          // inverse of the projection done in stage 0.
          vx1 = vp1 * cs + vn1 * sc;
          vx2 = vp2 * cs + vn2 * sc;
          vy1 = vp1 * sc - vn1 * cs;
          vy2 = vp2 * sc - vn2 * cs;
          
          // The balls still overlap after this, because the back-up is not undone. The reversed
          // closing speed lets them separate on later steps.
          if (collisionPause) {
            _pause();
            collisionStage = 2;
          }
        }
        else {
          collisionStage = 0;
          collisionView = false;
          _play();
        }

     }

     /**
      * Play, checkbox and panel clicks come here. With pausing off, a stage left from a paused
      * collision is dropped. Otherwise the pending stage is finished before play resumes.
      */
     public void collisionPlay()  {

        if (!collisionPause) {
          collisionStage = 0;
          collisionView = false;
        }
        // Resumes a paused collision at its next stage instead of restarting the simulation.
        if (collisionStage > 0) collision();
        else _play();

     }

     public void _method_for_slider_m1_dragaction()  {

        updateM();

     }

     
     public void _method_for_slider_m2_dragaction()  {

        updateM();

     }

     
     public void _method_for_sliderV1_dragaction()  {

        _initialize();

     }

     
     public void _method_for_sliderV2_dragaction()  {

        _initialize();

     }

     
     public void _method_for_reset_action()  {

        _initialize();

     }

     
     public void _method_for_pause_action()  {

        _pause();

     }

     
     public void _method_for_play_action()  {

        collisionPlay();

     }

     
     public void _method_for_checkBoxpPause_action()  {

        collisionPlay();

     }

     
     public void _method_for_drawingPanel_action()  {

        collisionPlay();

     }

     
     public void _method_for_arrow1_dragaction()  {

        _model.updateV();

     }

     
     public void _method_for_arrow2_dragaction()  {

        _model.updateV();

     }



     // --------------------------
     // Standard methods for Easy Java Simulations
     // --------------------------

     public void reset ()  {

        xmin = -150; // size of the screen
        xmax = 150; // size of the screen
        ymin = -100; // size of the screen
        ymax = 100; // size of the screen
        t = 0; // time
        dt = 0.05; // time step
        size = 50; // size of the particles
        size1 = size; // size of the particles
        size2 = size; // size of the particles
        m1 = 1; // mass of ball 1
        m2 = 1; // mass of ball 2
        v1 = 80; // initial speed of ball 1
        v2 = 80; // initial speed of ball 2
        vcst = 0.5; // speed of the ball


        // Derived values are recomputed here because the field initializers ran only once, with
        // the constructor-time size and mass.
        mcm = m1+m2;
        eta = 1;
        dmin = (size1 + size2) / 2;
        collisionPause = false;
        collisionStage = 0;
        collisionView = false;
     }

     public void initialize ()  {_initialization1();}

     synchronized public void step ()  {_evolution1();}

     public void update ()  {_constraints1();_constraints2();_constraints3();}

}
