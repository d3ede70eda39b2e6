import java.awt.Dimension;

import javax.swing.Box;

/**
 * A small fixed vertical gap for panels laid out along the Y axis.
 */
public class SmallVertSpace extends Box.Filler
{
	public SmallVertSpace()
	{
		super(new Dimension(0, 5), new Dimension(0, 5), new Dimension(0, 5));
	}
}
