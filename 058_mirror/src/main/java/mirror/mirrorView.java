/*
 * Builds and drives the Swing interface of the mirror simulation with the EJS control library. The
 * constructor resets the model, creates every named element in createControl, publishes the
 * model's values with update and only then registers listeners, so the order of these calls
 * matters. Values move both ways by name: update copies model fields and arrays into the control
 * under matching names, and read(String) copies one named control value back into the model.
 * Button actions, drag actions and computed sizes call methods on the model, which is registered
 * as the target "_model".
 */
package mirror;

class mirrorView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {
  /**
   * Typed references to the simulation and its model, so read and update can reach the model's
   * public fields directly without going through the base class.
   */
  private mirrorSimulation _simulation = (mirrorSimulation) null;
  private mirror_2 _model = (mirror_2) null;

  /**
   * The frame argument is passed to the base class only. The model comes from the simulation by a
   * cast, so the simulation must hold a mirror_2.
   */
  public mirrorView(mirrorSimulation _simulation,String _vName,java.awt.Frame _frame) {
    super(_simulation,_vName,_frame);
    this._simulation = _simulation;
    this._model = (mirror_2) _simulation.getModel();
    // Registering both objects as targets lets the action strings in createControl, such as
    // "_model._method_for_reset_action()", resolve to methods on them.
    this.addTarget("_simulation",this._simulation);
    this.addTarget("_model",this._model);
    // The model is reset before any control exists, so the first update below publishes reset
    // values rather than defaults.
    this._model.reset();
    this.initialize();
    // Simulation updating is off while the controls are built and the first values are pushed, and
    // is switched back on afterwards.
    this.setUpdateSimulation(false);
    this.createControl();
    this.update();
    this.setUpdateSimulation(true);
    // Every model variable that read(String) handles gets a listener that runs apply with its own
    // name. The play and pause flags and showi get none, so edits to them never reach the model
    // through this path.
    this.addListener("range","apply(\"range\")");
    this.addListener("xmin","apply(\"xmin\")");
    this.addListener("xmax","apply(\"xmax\")");
    this.addListener("ymin","apply(\"ymin\")");
    this.addListener("ymax","apply(\"ymax\")");
    this.addListener("t","apply(\"t\")");
    this.addListener("dt","apply(\"dt\")");
    this.addListener("size","apply(\"size\")");
    this.addListener("label","apply(\"label\")");
    this.addListener("zero","apply(\"zero\")");
    this.addListener("np","apply(\"np\")");
    this.addListener("stroke","apply(\"stroke\")");
    this.addListener("xo","apply(\"xo\")");
    this.addListener("yo","apply(\"yo\")");
    this.addListener("wo","apply(\"wo\")");
    this.addListener("ho","apply(\"ho\")");
    this.addListener("xi","apply(\"xi\")");
    this.addListener("yi","apply(\"yi\")");
    this.addListener("wi","apply(\"wi\")");
    this.addListener("hi","apply(\"hi\")");
    this.addListener("px","apply(\"px\")");
    this.addListener("py","apply(\"py\")");
    this.addListener("picx","apply(\"picx\")");
    this.addListener("picy","apply(\"picy\")");
    this.addListener("n","apply(\"n\")");
    this.addListener("X1","apply(\"X1\")");
    this.addListener("Y1","apply(\"Y1\")");
    this.addListener("VX1","apply(\"VX1\")");
    this.addListener("VY1","apply(\"VY1\")");
    this.addListener("X2","apply(\"X2\")");
    this.addListener("Y2","apply(\"Y2\")");
    this.addListener("VX2","apply(\"VX2\")");
    this.addListener("VY2","apply(\"VY2\")");
    this.addListener("V","apply(\"V\")");
    this.addListener("l_play","apply(\"l_play\")");
    this.addListener("l_pause","apply(\"l_pause\")");
    this.addListener("l_reset","apply(\"l_reset\")");
    this.addListener("l_trace","apply(\"l_trace\")");
  }

  /**
   * The no-argument form copies nothing; model fields change only through read(String) with a
   * specific name.
   */
  public void read() {
  }

  /**
   * Each name is tested in its own if, so one call copies at most the one matching variable, and
   * an unknown name copies nothing. Scalars use getDouble, getInt or getString to match the
   * field's type: np and n are ints, and the label texts are Strings.
   */
  public void read(java.lang.String _name) {
    if ("range".equals(_name)) {
      this._model.range = this.getDouble("range");
    }
    if ("xmin".equals(_name)) {
      this._model.xmin = this.getDouble("xmin");
    }
    if ("xmax".equals(_name)) {
      this._model.xmax = this.getDouble("xmax");
    }
    if ("ymin".equals(_name)) {
      this._model.ymin = this.getDouble("ymin");
    }
    if ("ymax".equals(_name)) {
      this._model.ymax = this.getDouble("ymax");
    }
    if ("t".equals(_name)) {
      this._model.t = this.getDouble("t");
    }
    if ("dt".equals(_name)) {
      this._model.dt = this.getDouble("dt");
    }
    if ("size".equals(_name)) {
      this._model.size = this.getDouble("size");
    }
    if ("label".equals(_name)) {
      this._model.label = this.getString("label");
    }
    if ("zero".equals(_name)) {
      this._model.zero = this.getDouble("zero");
    }
    if ("np".equals(_name)) {
      this._model.np = this.getInt("np");
    }
    if ("stroke".equals(_name)) {
      this._model.stroke = this.getDouble("stroke");
    }
    if ("xo".equals(_name)) {
      this._model.xo = this.getDouble("xo");
    }
    if ("yo".equals(_name)) {
      this._model.yo = this.getDouble("yo");
    }
    if ("wo".equals(_name)) {
      this._model.wo = this.getDouble("wo");
    }
    if ("ho".equals(_name)) {
      this._model.ho = this.getDouble("ho");
    }
    if ("xi".equals(_name)) {
      this._model.xi = this.getDouble("xi");
    }
    if ("yi".equals(_name)) {
      this._model.yi = this.getDouble("yi");
    }
    if ("wi".equals(_name)) {
      this._model.wi = this.getDouble("wi");
    }
    if ("hi".equals(_name)) {
      this._model.hi = this.getDouble("hi");
    }
    if ("px".equals(_name)) {
      this._model.px = this.getDouble("px");
    }
    if ("py".equals(_name)) {
      this._model.py = this.getDouble("py");
    }
    if ("picx".equals(_name)) {
      this._model.picx = this.getDouble("picx");
    }
    if ("picy".equals(_name)) {
      this._model.picy = this.getDouble("picy");
    }
    if ("n".equals(_name)) {
      this._model.n = this.getInt("n");
    }
    // Arrays are copied element by element into the model's existing array rather than replacing
    // it, so anything holding the model's array sees the new values. The count is capped at the
    // model length. For example, a 5-element value into a 3-element X1 copies indices 0 to 2 and
    // drops the rest, while a 2-element value leaves X1[2] unchanged. A value that is not a
    // double[] fails the cast with ClassCastException.
    if ("X1".equals(_name)) {
      java.lang.Object _value = this.getValue("X1").getObject();
      double[] _array = (double[]) _value;
      int _len = _array.length;
      if (_len>this._model.X1.length) {
        _len = this._model.X1.length;
      }
      for(int _i = 0; _i<_len; _i++) {
        this._model.X1[_i] = _array[_i];
      }
    }
    // Same capped element-wise copy as X1, applied to Y1.
    if ("Y1".equals(_name)) {
      java.lang.Object _value = this.getValue("Y1").getObject();
      double[] _array = (double[]) _value;
      int _len = _array.length;
      if (_len>this._model.Y1.length) {
        _len = this._model.Y1.length;
      }
      for(int _i = 0; _i<_len; _i++) {
        this._model.Y1[_i] = _array[_i];
      }
    }
    // Same capped element-wise copy, applied to VX1.
    if ("VX1".equals(_name)) {
      java.lang.Object _value = this.getValue("VX1").getObject();
      double[] _array = (double[]) _value;
      int _len = _array.length;
      if (_len>this._model.VX1.length) {
        _len = this._model.VX1.length;
      }
      for(int _i = 0; _i<_len; _i++) {
        this._model.VX1[_i] = _array[_i];
      }
    }
    // Same capped element-wise copy, applied to VY1.
    if ("VY1".equals(_name)) {
      java.lang.Object _value = this.getValue("VY1").getObject();
      double[] _array = (double[]) _value;
      int _len = _array.length;
      if (_len>this._model.VY1.length) {
        _len = this._model.VY1.length;
      }
      for(int _i = 0; _i<_len; _i++) {
        this._model.VY1[_i] = _array[_i];
      }
    }
    // Same capped element-wise copy, applied to the second set of arrays, starting with X2.
    if ("X2".equals(_name)) {
      java.lang.Object _value = this.getValue("X2").getObject();
      double[] _array = (double[]) _value;
      int _len = _array.length;
      if (_len>this._model.X2.length) {
        _len = this._model.X2.length;
      }
      for(int _i = 0; _i<_len; _i++) {
        this._model.X2[_i] = _array[_i];
      }
    }
    if ("Y2".equals(_name)) {
      java.lang.Object _value = this.getValue("Y2").getObject();
      double[] _array = (double[]) _value;
      int _len = _array.length;
      if (_len>this._model.Y2.length) {
        _len = this._model.Y2.length;
      }
      for(int _i = 0; _i<_len; _i++) {
        this._model.Y2[_i] = _array[_i];
      }
    }
    if ("VX2".equals(_name)) {
      java.lang.Object _value = this.getValue("VX2").getObject();
      double[] _array = (double[]) _value;
      int _len = _array.length;
      if (_len>this._model.VX2.length) {
        _len = this._model.VX2.length;
      }
      for(int _i = 0; _i<_len; _i++) {
        this._model.VX2[_i] = _array[_i];
      }
    }
    if ("VY2".equals(_name)) {
      java.lang.Object _value = this.getValue("VY2").getObject();
      double[] _array = (double[]) _value;
      int _len = _array.length;
      if (_len>this._model.VY2.length) {
        _len = this._model.VY2.length;
      }
      for(int _i = 0; _i<_len; _i++) {
        this._model.VY2[_i] = _array[_i];
      }
    }
    // V and the four label texts are single values again, copied whole like the scalars above.
    if ("V".equals(_name)) {
      this._model.V = this.getDouble("V");
    }
    if ("l_play".equals(_name)) {
      this._model.l_play = this.getString("l_play");
    }
    if ("l_pause".equals(_name)) {
      this._model.l_pause = this.getString("l_pause");
    }
    if ("l_reset".equals(_name)) {
      this._model.l_reset = this.getString("l_reset");
    }
    if ("l_trace".equals(_name)) {
      this._model.l_trace = this.getString("l_trace");
    }
  }

  /**
   * Pushes the model's current state into the control under the same names read uses. It also
   * publishes the simulation's playing and paused flags as _isPlaying and _isPaused, which exist
   * only on this outgoing side.
   */
  public void update() {
    this.setValue("_isPlaying",this._simulation.isPlaying());
    this.setValue("_isPaused",this._simulation.isPaused());
    this.setValue("range",this._model.range);
    this.setValue("xmin",this._model.xmin);
    this.setValue("xmax",this._model.xmax);
    this.setValue("ymin",this._model.ymin);
    this.setValue("ymax",this._model.ymax);
    this.setValue("t",this._model.t);
    this.setValue("dt",this._model.dt);
    this.setValue("size",this._model.size);
    this.setValue("label",this._model.label);
    this.setValue("zero",this._model.zero);
    this.setValue("np",this._model.np);
    this.setValue("stroke",this._model.stroke);
    this.setValue("xo",this._model.xo);
    this.setValue("yo",this._model.yo);
    this.setValue("wo",this._model.wo);
    this.setValue("ho",this._model.ho);
    this.setValue("xi",this._model.xi);
    this.setValue("yi",this._model.yi);
    this.setValue("wi",this._model.wi);
    this.setValue("hi",this._model.hi);
    this.setValue("px",this._model.px);
    this.setValue("py",this._model.py);
    this.setValue("picx",this._model.picx);
    this.setValue("picy",this._model.picy);
    this.setValue("n",this._model.n);
    // Arrays are handed over as the model's own array objects, whose lengths read later uses as
    // the cap when copying values back.
    this.setValue("X1",this._model.X1);
    this.setValue("Y1",this._model.Y1);
    this.setValue("VX1",this._model.VX1);
    this.setValue("VY1",this._model.VY1);
    this.setValue("X2",this._model.X2);
    this.setValue("Y2",this._model.Y2);
    this.setValue("VX2",this._model.VX2);
    this.setValue("VY2",this._model.VY2);
    this.setValue("V",this._model.V);
    this.setValue("l_play",this._model.l_play);
    this.setValue("l_pause",this._model.l_pause);
    this.setValue("l_reset",this._model.l_reset);
    this.setValue("l_trace",this._model.l_trace);
    // The base update runs only after every value is set, so it works from this call's values
    // rather than stale ones.
    super.update();
  }

  /**
   * Declares the element tree by name. The "parent" property places each element inside an earlier
   * one, so parents must be added before their children. Plain property values such as "xmin" name
   * control variables published by update. Values between percent signs are evaluated, often as
   * calls to model methods. Every element's second action runs updateAfterModelAction().
   */
  private void createControl() {
    // A second ControlFrame is created hidden, at 10 by 10, with no children, so it never shows
    // any content.
    this.addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
        .setProperty("waitForReset","true")
        .setProperty("visible","false")
        .setProperty("size","10,10")
;
    // The visible main window. Its name "Frame" is the one the applet captures as its main
    // component, and closing it runs the model's _onExit.
    this.addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title","Frame")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","\"58,81\"")
        .setProperty("size","\"425,455\"")
;
    // "Panel" uses a one-column grid in the south of the frame, and the "Panel1" inside it uses a
    // one-row grid, so the reset button, play/pause button and checkbox sit side by side in a
    // single row.
    this.addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","Frame")
        .setProperty("layout","grid:0,1,0,0")
;
    this.addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","Panel")
        .setProperty("layout","grid:1,0,0,0")
;
    this.addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel1")
        .setProperty("text","%l_reset%")
        .setProperty("action","_model._method_for_reset_action()")
;
    // The button text is bound to the model variable label, so whatever the model stores there
    // after an action appears on the button.
    this.addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel1")
        .setProperty("text","%label%")
        .setProperty("enabled","true")
        .setProperty("action","_model._method_for_playpause_action()")
;
    // The checkbox and TraceSet2's visible property share the control variable showi. Because
    // update and read never handle that name, it lives only in the control.
    this.addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","showI")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel1")
        .setProperty("variable","showi")
        .setProperty("text","%l_trace%")
;
    // Autoscaling is off, so the visible region always runs from xmin to xmax and from ymin to
    // ymax as published by update, and "square" keeps equal scales on both axes.
    this.addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Frame")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","ymin")
        .setProperty("maximumY","ymax")
        .setProperty("square","true")
;
    // The picture is placed at picx and picy, and its width and height are computed by model
    // methods each time they are evaluated.
    this.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Image")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","picx")
        .setProperty("y","picy")
        .setProperty("sizex","%_model._method_for_Image_sizex()%")
        .setProperty("sizey","%_model._method_for_Image_sizey()%")
        .setProperty("enabled","true")
        .setProperty("image","_examples/_data/birdy991.gif")
;
    // A rectangle anchored at (zero, zero) on its west side, xmax wide and range tall, extends
    // rightward from the point zero.
    this.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","mirror")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","zero")
        .setProperty("y","zero")
        .setProperty("sizex","xmax")
        .setProperty("sizey","range")
        .setProperty("enabled","true")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","WEST")
        .setProperty("color","200,220,208")
        .setProperty("secondaryColor","200,220,208")
;
    // A second copy of the same picture shares picy, but its x position and size come from model
    // methods instead of variables.
    this.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Image2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","%_model._method_for_Image2_x()%")
        .setProperty("y","picy")
        .setProperty("sizex","%_model._method_for_Image2_sizex()%")
        .setProperty("sizey","%_model._method_for_Image2_sizey()%")
        .setProperty("enabled","false")
        .setProperty("image","_examples/_data/birdy991.gif")
;
    // The arrow runs from (xo, yo) with components wo and ho. Dragging it calls the model's object
    // drag action, which in turn receives these same variables back through read.
    this.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","object")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","xo")
        .setProperty("y","yo")
        .setProperty("z","0.0")
        .setProperty("sizex","wo")
        .setProperty("sizey","ho")
        .setProperty("enabled","true")
        .setProperty("enabledSecondary","true")
        .setProperty("dragaction","_model._method_for_object_dragaction()")
        .setProperty("color","blue")
        .setProperty("secondaryColor","blue")
        .setProperty("stroke","stroke")
;
    // A second arrow drawn from xi, yi, wi and hi, with the same stroke width as the object arrow.
    this.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","image")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","xi")
        .setProperty("y","yi")
        .setProperty("sizex","wi")
        .setProperty("sizey","hi")
        .setProperty("enabled","false")
        .setProperty("color","blue")
        .setProperty("secondaryColor","0,0,255,200")
        .setProperty("stroke","stroke")
;
    // Draws n connected traces, each keeping at most np points, from the X1 and Y1 arrays.
    // TraceSet2 does the same from X2 and Y2, and it is shown or hidden by showi.
    this.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSet1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("elementnumber","n")
        .setProperty("x","X1")
        .setProperty("y","Y1")
        .setProperty("maxpoints","np")
        .setProperty("connected","true")
        .setProperty("enabled","false")
        .setProperty("color","blue")
;
    this.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSet2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("elementnumber","n")
        .setProperty("x","X2")
        .setProperty("y","Y2")
        .setProperty("maxpoints","np")
        .setProperty("connected","true")
        .setProperty("visible","showi")
        .setProperty("enabled","false")
        .setProperty("color","0,0,255,128")
;
    // The draggable point at (px, py) with width and height both equal to size. Dragging it calls
    // the model's dragp drag action.
    this.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","dragp")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","px")
        .setProperty("y","py")
        .setProperty("z","0.0")
        .setProperty("sizex","size")
        .setProperty("sizey","size")
        .setProperty("enabled","true")
        .setProperty("dragaction","_model._method_for_dragp_dragaction()")
        .setProperty("color","blue")
        .setProperty("secondaryColor","blue")
;
    // A segment starting at (zero, ymin) whose x extent is zero, so with zero equal to 0 it is
    // vertical. Its length comes from a model method.
    this.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","cline")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","zero")
        .setProperty("y","ymin")
        .setProperty("sizex","zero")
        .setProperty("sizey","%_model._method_for_cline_sizey()%")
        .setProperty("sizez","0.0")
        .setProperty("enabled","true")
        .setProperty("style","SEGMENT")
        .setProperty("color","black")
        .setProperty("stroke","stroke")
;
    // A point that shares py and size with the draggable point but takes its x from a model
    // method, so it follows the dragged point vertically.
    this.addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","ParticleIP")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","%_model._method_for_ParticleIP_x()%")
        .setProperty("y","py")
        .setProperty("sizex","size")
        .setProperty("sizey","size")
        .setProperty("enabled","false")
        .setProperty("color","0,0,255,200")
;
  }

}
