/*
 * Builds the room form shown in the editor dialog: text fields for building code and room number,
 * a capacity spinner from 0 to 500, and a lab check box, stacked top to bottom. The one-argument
 * constructor fills the fields from an existing Room, and the caller reads the public fields once
 * the dialog closes.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RoomInputPanel extends JPanel
{
	/**
	 * setupPanel replaces both text fields with new instances, so these initial ones are never
	 * placed on the panel.
	 */
	public JTextField BuildingCode = new JTextField();
	public JTextField RoomNumber = new JTextField();
	public JSpinner MaxCap;
	public JCheckBox Lab = new JCheckBox("Lab");

	private class SpinnerListener implements ChangeListener
	{
		public void stateChanged(ChangeEvent e){}
	}

	public RoomInputPanel()
	{
		super();
		setupPanel();
	}

	public RoomInputPanel(Room room)
	{
		super();
		// Prefilling must come after setupPanel, because that is where BuildingCode, RoomNumber
		// and MaxCap get the instances shown on screen.
		setupPanel();
		BuildingCode.setText(room.buildingcode);
		RoomNumber.setText(room.roomnumber);
		MaxCap.setValue(room.roomcap);
		Lab.setSelected(room.lab);
	}

	private void setupPanel()
	{
		JPanel BuildingCodeLine = new JPanel();
		BuildingCodeLine.setLayout(new BoxLayout(BuildingCodeLine, BoxLayout.X_AXIS));
		BuildingCodeLine.add(new JLabel("  Building (Code):  "));
		BuildingCode = new JTextField("");
		BuildingCodeLine.add(BuildingCode);

		JPanel RoomNumberLine = new JPanel();
		RoomNumberLine.setLayout(new BoxLayout(RoomNumberLine, BoxLayout.X_AXIS));
		RoomNumberLine.add(new JLabel("  Room Number:  "));
		RoomNumber = new JTextField("");
		RoomNumberLine.add(RoomNumber);

		JPanel MaxCapLine = new JPanel();
		MaxCapLine.setLayout(new BoxLayout(MaxCapLine, BoxLayout.X_AXIS));
		MaxCapLine.add(new JLabel("  Maximum Capacity:  "));

		MaxCap = new JSpinner(new SpinnerNumberModel(0, 0, 500, 1));
		Dimension tempdim = MaxCap.getPreferredSize();
		// Equal preferred, minimum and maximum widths of 50 pixels keep the BoxLayout from
		// stretching the spinner across the line.
		MaxCap.setPreferredSize(new Dimension(50, tempdim.height));
		MaxCap.setMinimumSize(new Dimension(50, tempdim.height));
		MaxCap.setMaximumSize(new Dimension(50, tempdim.height));
		MaxCap.addChangeListener(new SpinnerListener());
		MaxCapLine.add(MaxCap);
		MaxCapLine.add(Box.createHorizontalGlue());

		JPanel LabLine = new JPanel();
		LabLine.setLayout(new BoxLayout(LabLine, BoxLayout.X_AXIS));
		LabLine.add(Lab);
		LabLine.add(Box.createHorizontalGlue());

		JPanel OptionsLine = new JPanel();
		OptionsLine.setLayout(new BoxLayout(OptionsLine, BoxLayout.Y_AXIS));
		OptionsLine.add(BuildingCodeLine);
		OptionsLine.add(RoomNumberLine);
		OptionsLine.add(MaxCapLine);
		OptionsLine.add(LabLine);

		this.setLayout(new BorderLayout());
		// Only the SOUTH region is filled, so any extra dialog height goes to the empty centre
		// above the form.
		this.add(OptionsLine, BorderLayout.SOUTH);
	}
}
