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
	SliderListener slx,sly;
	CheckBoxParets parets;
	TipusRec tip_rec;

	public PanellControls() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
        // One constraints object is reused, so every field set stays in force for later components
        // until overwritten.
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
       JLabel coordinadesLabel = new JLabel("Alpha / Animació:",
                                             JLabel.CENTER);
        coordinadesLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        c.gridx = 1;      
		c.gridy = 2;      
		c.gridwidth = 6;      
		gridbag.setConstraints(coordinadesLabel, c);
        add(coordinadesLabel);
        JLabel xPosicioLabel = new JLabel("Alpha", JLabel.CENTER);
        xPosicioLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Alpha slider runs 0 to 10 from 5; coord 0 routes its value to CambiaAlpha.
        JSlider xSlider = new JSlider(JSlider.HORIZONTAL, 0,10,5);
        slx = new SliderListener();
	    slx.setCoord(0);
        xSlider.addChangeListener(slx);
        xSlider.setMajorTickSpacing(5);
        xSlider.setMinorTickSpacing(1);
        xSlider.setPaintTicks(true);
        xSlider.setPaintLabels(true);
		c.gridwidth = 1;      
		c.gridx = 0;      
		c.gridy = 3;      
		gridbag.setConstraints(xPosicioLabel, c);
        add(xPosicioLabel);
		// weightx is never reset, so the Anim label and slider below also get 0.5.
		c.weightx=0.5;     
        c.gridwidth = 5;      
		c.gridx = 1;      
		c.gridy = 3;  
		gridbag.setConstraints(xSlider, c);
        add(xSlider);
        JLabel yPosicioLabel = new JLabel("Anim", JLabel.CENTER);
        yPosicioLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        // Frame slider runs 2 to 39 from 2; coord 1 routes its value to CambiaFrame.
        JSlider ySlider = new JSlider(JSlider.HORIZONTAL,2,39,2);
        sly = new SliderListener();
	    sly.setCoord(1);
        ySlider.addChangeListener(sly);
        ySlider.setMajorTickSpacing(10);
        ySlider.setMinorTickSpacing(1);
        ySlider.setPaintTicks(true);
        ySlider.setPaintLabels(true);

		c.gridwidth = 1;      
		c.gridx = 0;      
		c.gridy = 4;      
		gridbag.setConstraints(yPosicioLabel, c);
        add(yPosicioLabel);
		c.weightx=0.5;     
        c.gridwidth = 5;      
		c.gridx = 1;      
		c.gridy = 4;  
		gridbag.setConstraints(ySlider, c);
        add(ySlider);


	}
	/**
	 * Must be called before any event arrives, because the listeners and actionPerformed use the
	 * panel without a null check.
	 */
	public void setDibuix (PanellDibuix dibuix) { 
										 this.dibuix=dibuix;
										 slx.setDibuix(dibuix);
										 sly.setDibuix(dibuix);
										 parets.setDibuix(dibuix);
										 tip_rec.setDibuix(dibuix);
									   }
	public void actionPerformed(ActionEvent e) 
	{
			// "Seguir" clears the Anim listener's frozen flag, CULLING toggles culling; every
			// command then repaints the room.
			if (e.getActionCommand() == "Seguir") 
                     sly.startAnimation();
			if (e.getActionCommand() == CULLING)
                     dibuix.GetHabitacio().FesCulling();

			System.out.println("repaint\n");
			dibuix.GetHabitacio().myCanvas.repaint();

	}
}
