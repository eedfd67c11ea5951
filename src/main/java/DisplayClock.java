/*
 * Opens a window on the Swing event thread holding one clock, using a face image from the
 * classpath when it loads.
 */
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class DisplayClock {
	private JFrame frame = new JFrame();
	private AnalogClock clock;


	public DisplayClock() {
		frame.setTitle("Analog Clock");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container content = frame.getContentPane();
		String file = "big-analog-clock.gif";
		
		BufferedImage image = null;
		ClassLoader loader = getClass().getClassLoader();
		
		try {
			// A missing resource yields a null URL, so read throws IllegalArgumentException; the
			// catch leaves image null and the clock draws without a face.
			image = ImageIO.read(loader.getResource(file));
		} catch (IOException | IllegalArgumentException exception) {
		}
		
		clock = new AnalogClock(160, image);

		content.add(clock);
		// pack sizes the window to the clock's preferred size: the image's size, or 320 by 320
		// without one.
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				new DisplayClock(); // Create application window
			}
		});
	}
}
