import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A toolbar button of a fixed size that shows an icon, with its text as the tooltip.
 */
public class ToolbarButton extends JButton
{
	public ToolbarButton(ImageIcon icon, String tooltip, int width, int height)
	{
		super(icon);
		setToolTipText(tooltip);
		Dimension size = new Dimension(width, height);
		setPreferredSize(size);
		setMinimumSize(size);
		setMaximumSize(size);
		setFocusable(false);
	}
}
