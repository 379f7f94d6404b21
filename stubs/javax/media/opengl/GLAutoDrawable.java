// Stand-in for JOGL 1.1's GLAutoDrawable: what habitacio's listener methods receive.
package javax.media.opengl;

public interface GLAutoDrawable {
	GL getGL();
}
