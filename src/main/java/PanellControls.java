/*
 * Builds the control column: a radio panel for the traversal type, Culling and Segueix buttons,
 * the CheckBoxParets panel and two sliders for alpha and animation frame. setDibuix must be called
 * after construction to pass the drawing panel to this object, both slider listeners, the
 * check-box panel and the radio panel. Every handler reaches the room through that reference and
 * then repaints its canvas.
 */
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

class PanellControls extends JPanel implements ActionListener  {
	static final String  CULLING = "Culling";
	static final int POS = 5;
	PanellDibuix dibuix;
	/**
	 * Both are the same class; setCoord picks which room setter stateChanged calls, and Interficie
	 * reads animListener.frozen to decide whether the timer repaints.
	 */
	SliderListener alphaListener,animListener;
	CheckBoxParets parets;
	TipusRec tip_rec;

	public PanellControls() {
		GridBagLayout gridbag = new GridBagLayout();
		// One constraints object is shared by every add below, so each field set earlier, such as
		// fill, weightx or gridwidth, carries over unless reassigned before the next
		// setConstraints call.
		GridBagConstraints c = new GridBagConstraints();
		
        setLayout(gridbag);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
        setBorder(BorderFactory.createTitledBorder(" Controls "));
        // Tipus de recorregut ...
		tip_rec = new TipusRec();
        c.gridx = 0;      
		c.gridy = 0;      
		gridbag.setConstraints(tip_rec, c);
        add(tip_rec);
	    // Culling
		JButton culling = new JButton("Culling");
	    // actionPerformed hands this command on to FesCulling before the repaint.
	    culling.setActionCommand(CULLING);
	    culling.addActionListener(this);
		c.gridx = 0;      
		c.gridy = 1;      
		c.gridwidth = 1;      
		gridbag.setConstraints(culling, c);
        add(culling);
		JButton seguir = new JButton("Segueix...");
	    seguir.setActionCommand("Seguir");
	    seguir.addActionListener(this);
		c.gridx = 1;      
		c.gridy = 1;      
		c.gridwidth = 1;     
		gridbag.setConstraints(seguir, c);
        add(seguir);
		//Parets no transparents
		parets = new CheckBoxParets();
        c.gridx = 2;      
		c.gridy = 1;      
		c.gridwidth = 6;      
		gridbag.setConstraints(parets, c);
        add(parets);
       JLabel alphaAnimLabel = new JLabel("Alpha / Animació:",
                                             JLabel.CENTER);
        alphaAnimLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        c.gridx = 1;      
		c.gridy = 2;      
		c.gridwidth = 6;      
		gridbag.setConstraints(alphaAnimLabel, c);
        add(alphaAnimLabel);
        JLabel alphaLabel = new JLabel("Alpha", JLabel.CENTER);
        alphaLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Runs 0 to 10 starting at 5; with coord 0 its listener passes the raw value to
        // CambiaAlpha.
        JSlider alphaSlider = new JSlider(JSlider.HORIZONTAL, 0,10,5);
        alphaListener = new SliderListener();
	    alphaListener.setCoord(0);
        alphaSlider.addChangeListener(alphaListener);
        alphaSlider.setMajorTickSpacing(5);
        alphaSlider.setMinorTickSpacing(1);
        alphaSlider.setPaintTicks(true);
        alphaSlider.setPaintLabels(true);
		c.gridwidth = 1;      
		c.gridx = 0;      
		c.gridy = 3;      
		gridbag.setConstraints(alphaLabel, c);
        add(alphaLabel);
		// This 0.5 also applies to the anim label and slider further down, because c is never
		// reset.
		c.weightx=0.5;     
        c.gridwidth = 5;      
		c.gridx = 1;      
		c.gridy = 3;  
		gridbag.setConstraints(alphaSlider, c);
        add(alphaSlider);
        JLabel animLabel = new JLabel("Anim", JLabel.CENTER);
        animLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        // Spans 2 to 39 starting at 2; with coord 1 each change calls CambiaFrame with that value,
        // and a drag in progress freezes the timer-driven animation.
        JSlider animSlider = new JSlider(JSlider.HORIZONTAL,2,39,2);
        animListener = new SliderListener();
	    animListener.setCoord(1);
        animSlider.addChangeListener(animListener);
        animSlider.setMajorTickSpacing(10);
        animSlider.setMinorTickSpacing(1);
        animSlider.setPaintTicks(true);
        animSlider.setPaintLabels(true);

		c.gridwidth = 1;      
		c.gridx = 0;      
		c.gridy = 4;      
		gridbag.setConstraints(animLabel, c);
        add(animLabel);
		c.weightx=0.5;     
        c.gridwidth = 5;      
		c.gridx = 1;      
		c.gridy = 4;  
		gridbag.setConstraints(animSlider, c);
        add(animSlider);


	}
	/**
	 * Until this runs, dibuix and the listeners' references are null, so a slider, button or radio
	 * event would fail when dereferencing them; Interficie calls it right after building both
	 * panels.
	 */
	public void setDibuix (PanellDibuix dibuix) { 
										 this.dibuix=dibuix;
										 alphaListener.setDibuix(dibuix);
										 animListener.setDibuix(dibuix);
										 parets.setDibuix(dibuix);
										 tip_rec.setDibuix(dibuix);
									   }
	public void actionPerformed(ActionEvent e) 
	{
			// "Seguir" clears the Anim listener's frozen flag, CULLING toggles culling; every
			// command then repaints the room.
			if (e.getActionCommand() == "Seguir") 
                     animListener.startAnimation();
			if (e.getActionCommand() == CULLING)
                     dibuix.GetHabitacio().FesCulling();

			System.out.println("repaint\n");
			dibuix.GetHabitacio().myCanvas.repaint();

	}
}
