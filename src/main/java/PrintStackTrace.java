/*
 * Shows a throwable's toString, followed by one line per stack frame, in a read-only scrollable
 * text area inside an information dialog over the given parent component.
 */
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PrintStackTrace {

	public static void message(Component parent, Throwable e) {
		JOptionPane.showMessageDialog(parent, getErrorAndStack(e),
				"Stack Trace", JOptionPane.INFORMATION_MESSAGE);
	}

	private static JScrollPane getErrorAndStack(Throwable e) {
		JTextArea jta = new JTextArea();
		StackTraceElement[] starray = e.getStackTrace();

		String mes = "Error:  " + e.toString() + "\n\nStack Trace: \n";

		for (int i = 0; i < starray.length; i++) {
			mes = mes + starray[i].toString() + "\n";
		}

		jta.setEditable(false);
		jta.setText(mes);

		JScrollPane jsp = new JScrollPane(jta);
		// Fixes the text view at 400 by 200 so that long traces scroll.
		jsp.setPreferredSize(new Dimension(400, 200));
		return jsp;
	}

}
