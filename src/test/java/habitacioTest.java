/*
 * Checks habitacio's face order and path ends without OpenGL: an anonymous subclass overrides
 * DibuixaCara to record face indexes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

// habitacio's rules, with no GL context: the faces drawn are recorded instead.
public class habitacioTest {
	final List<Integer> dibuixades = new ArrayList<>();
	// Narrower than the 400 steps of the path: its table must not depend on the width.
	final habitacio hab = new habitacio(300, 300) {
		@Override
		public void DibuixaCara(int face) {
			dibuixades.add(face);
		}
	};

	@Test
	public void cadaOrdreDibuixaLesCaresSegonsLaSevaRegla() {
		// A fixed eye gives every face a definite depth.
		hab.CalculEye(30, 20, 14);
		for (int tipus = 1; tipus < 4; tipus++) {
			dibuixades.clear();
			hab.CambiaTipusRec(tipus);
			hab.DibuixaBDG();
			assertEquals(habitacio.ncaras, dibuixades.stream().distinct().count());
			for (int c = 1; c < habitacio.ncaras; c++)
				if (tipus == 1) assertEquals(c, (int) dibuixades.get(c));
				else assertTrue("from the farthest to the nearest", hab.CalculaZCara(dibuixades.get(c - 1)) >= hab.CalculaZCara(dibuixades.get(c)));
		}
	}

	@Test
	public void elCubArribaACadaExtremDelCamiITornaEnrere() {
		// From frame 399, two steps reach the end (3, 7) and then turn back, leaving frames at
		// 399.
		hab.frames = 399;
		hab.Zplines();
		hab.Zplines();
		assertEquals(3, hab.posiciox, 1e-6);
		assertEquals(7, hab.posicioz, 1e-6);
		assertEquals(399, hab.frames);
		hab.frames = 2;
		hab.Zplines();
		hab.Zplines();
		assertEquals(-3, hab.posiciox, 1e-6);
		assertEquals(-7, hab.posicioz, 1e-6);
		// Face 6's first vertex follows the cube, one unit right of its x position.
		assertEquals(-3 + 1, hab.cara[6][1][0], 1e-5);
		assertEquals(2, hab.frames);
	}
}
