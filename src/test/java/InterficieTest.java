/*
 * Drives the applet in its real window: Llancador.main opens it once, the frame is found by its
 * title, and habitacio is reached through the applet. A second GL listener on habitacio's canvas
 * counts drawn frames, records whether face culling is on and counts the pixels that are not
 * white. Each test acts on the event thread and then waits for the counter to move, so its checks
 * see a frame drawn after the action. All tests share one window and one habitacio, so @Before
 * restarts the animation and tests that need a still view call atura first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLContext;
import com.jogamp.opengl.GLEventListener;

// The applet as Llancador starts it, under Xvfb; one window for all the tests.
public class InterficieTest {
	static JFrame finestra;
	static Interficie applet;
	static habitacio hab;
	/**
	 * Incremented once per display; esperaDibuix compares it with a snapshot taken before the
	 * action.
	 */
	static final AtomicInteger dibuixos = new AtomicInteger();
	/**
	 * Written on the GL thread and read on the test thread, hence volatile.
	 */
	static volatile boolean culling;
	static volatile int pintats;

	@BeforeClass
	public static void obre() throws Exception {
		Llancador.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f instanceof JFrame && "Transparencies".equals(f.getTitle())) finestra = (JFrame) f;
		applet = (Interficie) finestra.getContentPane().getComponent(0);
		hab = applet.Dibuix.GetHabitacio();
		// Reads each frame habitacio has drawn, before it is shown.
		hab.myCanvas.addGLEventListener(new GLEventListener() {
			public void init(GLAutoDrawable d) {}
			public void dispose(GLAutoDrawable d) {}
			public void reshape(GLAutoDrawable d, int x, int y, int w, int h) {}
			public void display(GLAutoDrawable d) {
				GL gl = GLContext.getCurrentGL();
				culling = gl.glIsEnabled(GL.GL_CULL_FACE);
				int w = d.getSurfaceWidth(), h = d.getSurfaceHeight(), n = 0;
				// Four RGBA bytes per pixel of the drawing surface.
				ByteBuffer b = ByteBuffer.allocate(w * h * 4);
				gl.glReadPixels(0, 0, w, h, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, b);
				for (int i = 0; i < w * h * 4; i += 4)
					if (b.get(i) != -1 || b.get(i + 1) != -1 || b.get(i + 2) != -1) n++;
				pintats = n;
				dibuixos.incrementAndGet();
			}
		});
		esperaDibuix();
	}

	@Before
	public void segueix() throws Exception {
		// A previous test may have frozen the animation; this restores the moving state every test
		// expects.
		SwingUtilities.invokeAndWait(() -> applet.Ctrls.animListener.startAnimation());
	}

	// Waits for a frame drawn after the call.
	static void esperaDibuix() throws Exception {
		esperaDibuix(dibuixos.get());
	}

	static void esperaDibuix(int n) throws Exception {
		// Fails after 15 seconds without a new frame instead of hanging.
		long fi = System.currentTimeMillis() + 15000;
		while (dibuixos.get() == n) {
			assertTrue("the view was not drawn again", System.currentTimeMillis() < fi);
			Thread.sleep(10);
		}
		// Runs an empty task on the event thread so Swing work queued by the drawn frame finishes
		// before the test reads state.
		SwingUtilities.invokeAndWait(() -> {});
	}

	// Freezes the animation and lets the frames already asked for be drawn, so that the next one
	// comes from the control under test.
	static void atura() throws Exception {
		SwingUtilities.invokeAndWait(() -> applet.Ctrls.animListener.stopAnimation());
		Thread.sleep(300);
		SwingUtilities.invokeAndWait(() -> {});
	}

	static void fes(Runnable r) throws Exception {
		// The snapshot comes before r runs, so only a frame drawn after the action releases the
		// wait.
		int n = dibuixos.get();
		SwingUtilities.invokeAndWait(r);
		esperaDibuix(n);
	}

	/**
	 * Returns the quin-th (from zero) direct child of type tipus, or null when there are fewer;
	 * for example quin 1 gives the second JSlider.
	 */
	static <T extends Component> T busca(java.awt.Container c, Class<T> tipus, int quin) {
		int i = 0;
		for (Component f : c.getComponents())
			if (tipus.isInstance(f) && i++ == quin) return tipus.cast(f);
		return null;
	}

	/**
	 * Sends one press and one drag straight to the canvas, then waits for the frame they cause.
	 */
	static void arrossega(int boto, int mascara, int x0, int y0, int x1, int y1) throws Exception {
		Component c = hab.myCanvas;
		fes(() -> {
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, mascara, x0, y0, 1, false, boto));
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, 0, mascara, x1, y1, 0, false, boto));
		});
	}

	/**
	 * Lagrange interpolation through habitacio's n control points at t = (frame - 1) / 399, so
	 * frame 1 gives t 0 and frame 400 gives t 1; returns x and z.
	 */
	static double[] spline(int frame) {
		double t = (frame - 1) / 399.0, x = 0, z = 0;
		for (int i = 0; i < hab.n; i++) {
			double p = 1;
			for (int k = 0; k < hab.n; k++)
				if (k != i) p *= (t - hab.ti[k]) / (hab.ti[i] - hab.ti[k]);
			x += hab.Px[i] * p;
			z += hab.Py[i] * p;
		}
		return new double[] { x, z };
	}

	/**
	 * Distance of the eye from the origin, which must stay equal to R.
	 */
	static float radi() {
		return (float) Math.sqrt(hab.eye[0] * hab.eye[0] + hab.eye[1] * hab.eye[1] + hab.eye[2] * hab.eye[2]);
	}

	@Test
	public void arrencaAmbLesParts() throws Exception {
		assertTrue(finestra.isShowing());
		assertTrue(hab.myCanvas.isShowing());
		assertTrue("the spline table is shorter than its path", hab.w2 >= 400);
		assertTrue("no cube was drawn", pintats > 1000);
	}

	@Test
	public void elCubEsMouSolPelCami() throws Exception {
		int[] frame = new int[1];
		double[] pos = new double[2];
		for (int i = 0; i < 3; i++) {
			esperaDibuix();
			SwingUtilities.invokeAndWait(() -> {
				frame[0] = hab.frames;
				pos[0] = hab.posiciox;
				pos[1] = hab.posicioz;
			});
			// frames already points at the next frame, on either side of the one drawn.
			double[] s = spline(frame[0] - 1), t = spline(frame[0] + 1);
			assertTrue(Math.hypot(s[0] - pos[0], s[1] - pos[1]) < 1e-6 || Math.hypot(t[0] - pos[0], t[1] - pos[1]) < 1e-6);
		}
		esperaDibuix();
		assertNotEquals(frame[0], hab.frames);
	}

	@Test
	public void arrossegarLAnimAturaICSegueixLaMou() throws Exception {
		// The second slider is the animation one; value 20 maps to frame 200.
		JSlider anim = busca(applet.Ctrls, JSlider.class, 1);
		fes(() -> {
			anim.setValueIsAdjusting(true);
			anim.setValue(20);
		});
		SwingUtilities.invokeAndWait(() -> anim.setValueIsAdjusting(false));
		// Gives a still-running animation time to move the cube if the release had not frozen it.
		Thread.sleep(500);
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(applet.Ctrls.animListener.frozen);
			assertEquals(spline(200)[0], hab.posiciox, 1e-6);
			assertEquals(spline(200)[1], hab.posicioz, 1e-6);
		});
		JButton seguir = busca(applet.Ctrls, JButton.class, 1);
		fes(seguir::doClick);
		assertFalse(applet.Ctrls.animListener.frozen);
		esperaDibuix();
		assertNotEquals(spline(200)[0], hab.posiciox, 1e-6);
	}

	@Test
	public void arrossegarAmbLEsquerreGiraLaVista() throws Exception {
		atura();
		float h = hab.AngleHoritz, v = hab.AngleVert, r = hab.R;
		float[] ull = hab.eye.clone();
		// A drag of +40 and -20 pixels turns the angles by half that, +20 and -10, while the eye
		// keeps its distance.
		arrossega(MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK, 100, 100, 140, 80);
		assertEquals(h + 20, hab.AngleHoritz, 1e-4);
		assertEquals(v - 10, hab.AngleVert, 1e-4);
		assertNotEquals(ull[0], hab.eye[0], 1e-3);
		assertEquals(r, radi(), 1e-3);
	}

	@Test
	public void arrossegarAmbLaDretaApropaIAllunyaFinsAlsLimits() throws Exception {
		atura();
		float r = hab.R;
		int b = MouseEvent.BUTTON3, m = InputEvent.BUTTON3_DOWN_MASK;
		// 10 pixels down move the eye 5 units away: half a unit per pixel.
		arrossega(b, m, 100, 100, 100, 110);
		assertEquals(r + 5, hab.R, 1e-4);
		assertEquals(hab.R, radi(), 1e-3);
		// 900 pixels would add 450, but R stops at 100.
		arrossega(b, m, 100, 100, 100, 1000);
		assertEquals(100, hab.R, 0);
		// Dragging 1000 pixels up would go far below zero, but R stops at 1.
		arrossega(b, m, 100, 1000, 100, 0);
		assertEquals(1, hab.R, 0);
		assertEquals(1, radi(), 1e-3);
		// Climbs back from 1 to the starting R at half a unit per pixel.
		arrossega(b, m, 100, 0, 100, (int) (2 * (r - 1)));
		assertEquals(r, hab.R, 1e-4);
	}

	@Test
	public void lAlphaCanviaNomesElsCubsTransparents() throws Exception {
		atura();
		JSlider alpha = busca(applet.Ctrls, JSlider.class, 0);
		// Value 8 sets alpha 0.8 on faces 0 to 5 and from 12 on; faces 6 to 11 keep 1.
		fes(() -> alpha.setValue(8));
		for (int c = 0; c < habitacio.ncaras; c++)
			assertEquals("face " + c, c < 6 || c >= 12 ? 0.8f : 1f, hab.cara[c][0][3], 1e-6);
		// Puts the slider back to 5 because later tests share the same scene.
		fes(() -> alpha.setValue(5));
	}

	@Test
	public void lAnimPosaElCubAlFrame() throws Exception {
		atura();
		JSlider anim = busca(applet.Ctrls, JSlider.class, 1);
		// Value 30 maps to frame 300.
		fes(() -> anim.setValue(30));
		SwingUtilities.invokeAndWait(() -> {
			assertEquals(spline(300)[0], hab.posiciox, 1e-6);
			assertEquals(spline(300)[1], hab.posicioz, 1e-6);
		});
	}

	@Test
	public void cadaBotoDeRecorregutTriaLOrdre() throws Exception {
		atura();
		TipusRec tip = applet.Ctrls.tip_rec;
		// From b4 to b1 the buttons select orders 3 down to 0, and only the one clicked stays
		// selected.
		AbstractButton[] botons = { tip.b4, tip.b3, tip.b2, tip.b1 };
		for (int i = 0; i < 4; i++) {
			assertTrue(botons[i].isShowing());
			fes(botons[i]::doClick);
			assertEquals(3 - i, hab.tipusrec);
			for (AbstractButton b : botons)
				assertEquals(b == botons[i], b.isSelected());
		}
	}

	@Test
	public void cullingSAlternaEnLaVista() throws Exception {
		atura();
		// The first button toggles face culling, which starts enabled.
		JButton boto = busca(applet.Ctrls, JButton.class, 0);
		assertTrue(culling);
		fes(boto::doClick);
		assertFalse(culling);
		fes(boto::doClick);
		assertTrue(culling);
	}
}
