/*
 * Launches the ball-collision model as an applet: init builds an ObdaVo bound to this applet,
 * captures its frameBasic window as the main component when a parent Frame exists, then passes
 * that component to the simulation.
 */
package obdaVo;

public class ObdaVoApplet
       extends org.opensourcephysics.ejs.LauncherApplet {

   private java.awt.Component mainComponent = null;

   public ObdaVoApplet ()  {}


   public void init() {
      super.init();

      if ((this.getParentFrame () != null)&&(this.getParentFrame() instanceof java.awt.Frame)) {
         _model      = new ObdaVo ("frameBasic", this.getParentFrame(), this.getCodeBase(), this, (String[]) null);
         _simulation = _model.getSimulation();
         _view       = _model.getView();
         mainComponent = captureWindow (_model.getView(), "frameBasic");
      }
      else {
         _model      = new ObdaVo (null, null, getCodeBase(), this, (String[]) null);
         _simulation = _model.getSimulation();
         _view       = _model.getView();
      }

      // In the frameless branch mainComponent is still null here, so the simulation gets no parent
      // component.
      _simulation.setParentComponent(mainComponent);
      _simulation.initEmersion();
   }



   public java.awt.Component _getMainComponent () { return mainComponent; }

   public void _reset() { ((ObdaVo) _model)._reset(); }
   public void _initialize() { ((ObdaVo) _model)._initialize(); }

}
