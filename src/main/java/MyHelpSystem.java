/*
 * Shows a read-only help window whose page is loaded from the class path. If setPage throws, a
 * short message stands in for the page, and closing the window disposes it rather than hiding it.
 */
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * A non-modal window that shows the program's help page.
 */
public class MyHelpSystem extends JFrame
{
	public MyHelpSystem(String title)
	{
		super(title);
		JEditorPane page = new JEditorPane();
		page.setEditable(false);
		try
		{
			page.setPage(getClass().getClassLoader().getResource("help/SchedulerHelp.html"));
		}
		catch (IOException e)
		{
			page.setText("The help page could not be loaded.");
		}
		getContentPane().add(new JScrollPane(page));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(640, 520);
		setLocationByPlatform(true);
		setVisible(true);
	}
}
