import javax.swing.DefaultDesktopManager;
import javax.swing.JInternalFrame;

/**
 * The desktop manager of the main window. Each time a frame is iconified its icon is laid in the
 * next free place along the bottom of the desktop, instead of where it first stood, so that
 * iconifying the frames again rearranges their icons. A restored frame gives up its icon's place,
 * since the free places are found by the icon bounds of every frame, open ones included.
 */
public class DesktopMgr extends DefaultDesktopManager
{
	public void iconifyFrame(JInternalFrame f)
	{
		setWasIcon(f, Boolean.FALSE);
		super.iconifyFrame(f);
	}

	public void deiconifyFrame(JInternalFrame f)
	{
		super.deiconifyFrame(f);
		f.getDesktopIcon().setBounds(0, 0, 0, 0);
	}
}
