import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DisplayClockTest {

	@Test
	public void startsWindowWithClockSizedFromFace() throws Exception {
		// Built on the event dispatch thread, as main does.
		SwingUtilities.invokeAndWait(() -> new DisplayClock());
		JFrame frame = null;
		for (Frame each : Frame.getFrames()) {
			if (each.isVisible() && "Analog Clock".equals(each.getTitle())) {
				frame = (JFrame)each;
			}
		}
		assertNotNull(frame);
		try {
			assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
			AnalogClock clock = (AnalogClock)frame.getContentPane().getComponent(0);
			assertEquals(new Dimension(320, 320), clock.getSize());
			// The white face covers the corner; without it the panel's grey shows.
			BufferedImage image = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
			SwingUtilities.invokeAndWait(() -> clock.paint(image.getGraphics()));
			assertEquals(0xFFFFFF, image.getRGB(2, 2) & 0xFFFFFF);
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}
}
