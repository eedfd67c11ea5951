import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.Calendar;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class AnalogClockTest {
	private static final int LENGTH = 100;

	@Test
	public void handsShowCurrentTimeFromCentreWithoutFace() throws Exception {
		// The faceless constructor and the fallback for an unread face size and centre alike.
		for (AnalogClock clock : new AnalogClock[] {new AnalogClock(LENGTH), new AnalogClock(LENGTH, null)}) {
			assertEquals(new Dimension(2 * LENGTH, 2 * LENGTH), clock.getPreferredSize());
			clock.setSize(clock.getPreferredSize());
			BufferedImage image = new BufferedImage(2 * LENGTH, 2 * LENGTH, BufferedImage.TYPE_INT_RGB);
			int time;
			// Repeat until no second passes between reading the time and painting, so the expected
			// angles match the drawn hands.
			do {
				time = now();
				SwingUtilities.invokeAndWait(() -> {
					clock.actionPerformed(null);
					clock.paint(image.getGraphics());
				});
			} while (time != now());
			// Degrees clockwise from 12; the hour hand is read inside its length, the minute hand
			// beyond it.
			assertTrue("second hand", isNear(image, time % 60 * 6, 0.9, true));
			assertTrue("minute hand", isNear(image, time / 60 % 60 * 6, 0.9, false));
			// Half a degree per minute since 12: at 3:30, 210 minutes give 105 degrees.
			assertTrue("hour hand", isNear(image, time / 60 * 0.5, 0.5, false));
		}
	}

	// Seconds since 12 o'clock, read as the clock reads the time.
	private static int now() {
		Calendar calendar = Calendar.getInstance();
		// HOUR runs 0 to 11, so this stays below 43200.
		return calendar.get(Calendar.HOUR) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
	}

	// Looks for a red or a dark pixel around the point this far out along the direction.
	private static boolean isNear(BufferedImage image, double degrees, double part, boolean red) {
		// The centre is at (LENGTH, LENGTH), and y grows downward, hence the minus on cosine: 90
		// degrees at 0.9 gives (190, 100).
		int x = (int)Math.round(LENGTH + Math.sin(Math.toRadians(degrees)) * LENGTH * part);
		int y = (int)Math.round(LENGTH - Math.cos(Math.toRadians(degrees)) * LENGTH * part);
		// A 3 by 3 patch absorbs rounding and the hands' width.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				int rgb = image.getRGB(x + dx, y + dy);
				int r = rgb >> 16 & 0xFF, g = rgb >> 8 & 0xFF, b = rgb & 0xFF;
				if (red ? r - g > 80 && r - b > 80 : r < 120 && g < 120 && b < 120) {
					return true;
				}
			}
		}
		return false;
	}
}
