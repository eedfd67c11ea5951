import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Calendar;

import javax.swing.JPanel;
import javax.swing.Timer;

public class AnalogClock extends JPanel implements ActionListener {
	// The timer ticks every second and initiates repainting of the JPanel
	// This ensures the clock shows the current time.
	private Timer timer = new Timer(1000, this);
	private URL url;
	private Image face; // Clock face
	private int     second,
					minute,
					hour;
	private double  secondAngle,
					minuteAngle,
					hourAngle;
	private int     secondLength,
					minuteLength,
					hourLength;
	private Point   origin;				

	// Without a clock face
	public AnalogClock(int length) {
		secondLength = length; // Length of the second hand
		minuteLength = length; // Length of the minute hand
		hourLength   = (int)(length * 0.75); // Length of the hour hand
		origin = new Point(length, length);
		timer.start();
	}

	// With a clock face
	public AnalogClock(int length, Image face) {
		secondLength = length; // Length of the second hand
		minuteLength = length; // Length of the minute hand
		hourLength   = (int)(length * 0.75); // Length of the hour hand
		this.face = face;
		if (this.face != null) {
			origin = new Point(this.face.getWidth(null)/2, this.face.getHeight(null)/2); 
		}
		else {
			origin = new Point(length, length);
		}
		timer.start();
	}
	
	@Override
	public Dimension getPreferredSize() {
		Dimension dimension = null;
		if (face != null) {
			dimension = new Dimension(face.getWidth(null), face.getHeight(null));
		}
		else {
			// Matches the origin at (length, length), keeping the hands inside the panel.
			dimension = new Dimension(minuteLength*2, minuteLength*2);
		}	
		
		return dimension;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Angles start at zero and change only here, so until the first tick a second later all
		// hands point at 3.
		getTime();
		// The 12 o'clock position is PI/2 and clockwise motion subtracts from it. Each hour turns
		// the hand PI/6 and each minute adds PI/360, so at 3:30 the angle is -PI/12, halfway
		// between 3 and 4.
		hourAngle   = Math.PI / 2 - hour * (Math.PI / 6) - minute * (Math.PI / 360);
		minuteAngle = Math.PI / 2 - minute * (Math.PI / 30);
		secondAngle = Math.PI / 2 - second * (Math.PI / 30);
		repaint();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(face, 0, 0, null);
		Graphics2D g2D = (Graphics2D)g;
		g2D.setRenderingHints(new RenderingHints(
						RenderingHints.KEY_ANTIALIASING, 
						RenderingHints.VALUE_ANTIALIAS_ON));
		g2D.setStroke(new BasicStroke(4.0f)); 
		// Screen y grows downward, so the sine term is subtracted to keep counterclockwise angles
		// turning up.
		g2D.drawLine(
			origin.x, 
			origin.y, 
			(int)(origin.x + Math.cos(minuteAngle) * minuteLength), 
			(int)(origin.y - Math.sin(minuteAngle) * minuteLength));
		g2D.drawLine(
			origin.x, 
			origin.y, 
			(int)(origin.x + Math.cos(hourAngle) * hourLength), 
			(int)(origin.y - Math.sin(hourAngle) * hourLength));
		g2D.setStroke(new BasicStroke(1.0f));
		g2D.setColor(Color.RED);
		g2D.drawLine(
			origin.x, 
			origin.y, 
			(int)(origin.x + Math.cos(secondAngle) * secondLength), 
			(int)(origin.y - Math.sin(secondAngle) * secondLength));
	}

	private void getTime() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.HOUR runs 0 to 11, so noon and midnight read 0, which draws at the 12 position
		// like 12 would.
		hour   = calendar.get(Calendar.HOUR);
		minute = calendar.get(Calendar.MINUTE);
		second = calendar.get(Calendar.SECOND);
	}
}
