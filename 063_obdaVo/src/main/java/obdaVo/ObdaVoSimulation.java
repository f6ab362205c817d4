/*
 * Ties an ObdaVo model to a new ObdaVoView, sets both model fields before setView, then sets 20
 * frames per second and autoplay, and resets.
 */
package obdaVo;

class ObdaVoSimulation
      extends org.opensourcephysics.ejs.Simulation
    {
              

      public ObdaVoSimulation (ObdaVo model, String title, java.awt.Frame frame, java.net.URL _codebase) {
         super ();
         setCodebase(_codebase);
         setModel (model);
         model._simulation=this;
         model._view=new ObdaVoView (this, title, frame);
         setView (model._view);

         setFPS (20);

         setAutoplay (true);

         reset();

      }

   }
