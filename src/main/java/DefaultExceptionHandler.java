/*
 * Shows any uncaught exception in a yes/no dialog over the AcademicScheduler and, on Yes, hands it
 * to PrintStackTrace.message for details.
 */
import javax.swing.JOptionPane;

public class DefaultExceptionHandler
	implements Thread.UncaughtExceptionHandler
{
	
	AcademicScheduler parent;
	
	public DefaultExceptionHandler(AcademicScheduler parent)
	{
		this.parent = parent;
	}
	
	public void uncaughtException(Thread t, Throwable e)
	{
		// The first line carries Throwable.toString, the class name plus any message.
		String message = "An uncaught exception (runtime error) has occurred:  " + e.toString() + ".\n" +
			"Would you like to see a detailed description of the error?";
		int ans = JOptionPane.showConfirmDialog(parent, message, "Exception (Runtime Error) Occurred", JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE);
		// Choosing No or closing the dialog skips the stack trace.
		if (ans == JOptionPane.YES_OPTION)
		{
			PrintStackTrace.message(parent, e);
		}
	}
	
}
