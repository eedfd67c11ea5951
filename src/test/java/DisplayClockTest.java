/*
 * Starts the clock program on the event dispatch thread and checks the window it opens, once as
 * usual and once with classes loaded where the face resource cannot be found. Each test finds the
 * shown window by its title, checks the clock's size and disposes of the window at the end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DisplayClockTest {

	@Test
	public void startsWindowWithClockSizedFromFace() throws Exception {
		// Built on the event dispatch thread, as main does.
		SwingUtilities.invokeAndWait(() -> new DisplayClock());
		JFrame frame = findFrame();
		try {
			assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
			AnalogClock clock = (AnalogClock)frame.getContentPane().getComponent(0);
			assertEquals(new Dimension(320, 320), clock.getSize());
			// The white face covers the corner; without it the panel's grey shows.
			BufferedImage image = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
			SwingUtilities.invokeAndWait(() -> clock.paint(image.getGraphics()));
			assertEquals(0xFFFFFF, image.getRGB(2, 2) & 0xFFFFFF);
		} finally {
			// Disposing hides the window, so findFrame in the other test skips it.
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}

	@Test
	public void startsWindowWithoutFaceResource() throws Exception {
		// Loads the program's classes again where no resource can be found.
		ClassLoader loader = new ClassLoader(null) {
			@Override
			protected Class<?> findClass(String name) throws ClassNotFoundException {
				// The class file is read from beside this test; a missing one gives a null stream,
				// and the resulting failure becomes a ClassNotFoundException.
				try (InputStream in = DisplayClockTest.class.getResourceAsStream(name + ".class")) {
					byte[] bytes = in.readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (Exception exception) {
					throw new ClassNotFoundException(name, exception);
				}
			}
		};
		Class<?> type = loader.loadClass("DisplayClock");
		SwingUtilities.invokeAndWait(() -> {
			try {
				type.getConstructor().newInstance();
			} catch (ReflectiveOperationException exception) {
				// The Runnable cannot throw checked exceptions, so reflection failures are
				// rethrown unchecked.
				throw new RuntimeException(exception);
			}
		});
		// This clock's class comes from the new loader, so it is read as a Component; a cast to
		// the test's AnalogClock would fail.
		JFrame frame = findFrame();
		try {
			// Sized from the hand length of 160 instead.
			Component clock = frame.getContentPane().getComponent(0);
			assertEquals(new Dimension(320, 320), clock.getSize());
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}

	private static JFrame findFrame() {
		JFrame frame = null;
		for (Frame each : Frame.getFrames()) {
			if (each.isVisible() && "Analog Clock".equals(each.getTitle())) {
				frame = (JFrame)each;
			}
		}
		assertNotNull(frame);
		return frame;
	}
}
