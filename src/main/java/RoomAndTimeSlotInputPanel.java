/*
 * Builds a form for choosing a room and a weekly time slot. It has a combo box of the parent's
 * rooms plus a final office entry, five weekday check boxes, and hour and minute spinners for the
 * begin and end times. Both constructors run setupPanel first, because it creates the combo box
 * and spinners. The second constructor then copies an existing Room and TimeSlot into those
 * controls. The controls are public fields, so the caller reads the chosen values from them
 * directly.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RoomAndTimeSlotInputPanel extends JPanel
{
	/**
	 * Supplies the room list; setupPanel reads parent.rooms, so this must be assigned before
	 * setupPanel runs, as both constructors do.
	 */
	public AcademicScheduler parent;
	/**
	 * Item i shows parent.rooms.get(i), and the item at index parent.rooms.size() is the office
	 * entry.
	 */
	public JComboBox roomselect;
	
	public JSpinner BeginTimeHourInput;
	public JSpinner BeginTimeMinuteInput;

	public JSpinner EndTimeHourInput;
	public JSpinner EndTimeMinuteInput;

	public JCheckBox monday = new JCheckBox("Monday");
	public JCheckBox tuesday = new JCheckBox("Tuesday");
	public JCheckBox wednesday = new JCheckBox("Wednesday");
	public JCheckBox thursday = new JCheckBox("Thursday");
	public JCheckBox friday = new JCheckBox("Friday");

	private class SpinnerListener implements ChangeListener
	{
		public void stateChanged(ChangeEvent e){}
	}

	public RoomAndTimeSlotInputPanel(AcademicScheduler p)
	{
		super();
		parent = p;
		setupPanel();
	}

	/**
	 * Prefills the form from an existing slot; room and timeslot are both dereferenced, so neither
	 * may be null.
	 */
	public RoomAndTimeSlotInputPanel(AcademicScheduler p, Room room, TimeSlot timeslot)
	{
		super();
		parent = p;
		setupPanel();

		String days = timeslot.toStringDays();
		BeginTimeHourInput.setValue(timeslot.beginTimeHr);
		BeginTimeMinuteInput.setValue(timeslot.beginTimeMin);
		EndTimeHourInput.setValue(timeslot.endTimeHr);
		EndTimeMinuteInput.setValue(timeslot.endTimeMin);

		// Each day letter is searched for anywhere in the days string, so letter order does not
		// matter; for example "MWF" checks Monday, Wednesday and Friday, and Thursday is taken
		// from "R".
		if (days.indexOf("M") >= 0) monday.setSelected(true);
		if (days.indexOf("T") >= 0) tuesday.setSelected(true);
		if (days.indexOf("W") >= 0) wednesday.setSelected(true);
		if (days.indexOf("R") >= 0) thursday.setSelected(true);
		if (days.indexOf("F") >= 0) friday.setSelected(true);

		// An office room maps to the last combo box item, which setupPanel adds after every entry
		// of parent.rooms.
		if (room.isOffice())
		{
			roomselect.setSelectedIndex(parent.rooms.size());
		}
		else
		{
			// indexOf matches with equals; a room not found in parent.rooms gives -1, which leaves
			// the combo box with no selected item.
			roomselect.setSelectedIndex(parent.rooms.indexOf(room));
		}
	}

	private void setupPanel()
	{
		roomselect = new JComboBox();
		// The combo box index order follows parent.rooms exactly, which the edit constructor
		// relies on when it selects by list index.
		for (int i = 0; i < parent.rooms.size(); i++)
		{
			roomselect.addItem( parent.rooms.get(i).toDisplayString() );
		}
		roomselect.addItem("Professor's Office");

		JPanel RoomSelectorLine = new JPanel();
		RoomSelectorLine.setLayout(new BoxLayout(RoomSelectorLine, BoxLayout.X_AXIS));
		RoomSelectorLine.add(new JLabel("  Room:  "));
		RoomSelectorLine.add(roomselect);

		JPanel MondayLine = new JPanel();
		MondayLine.setLayout(new BoxLayout(MondayLine, BoxLayout.X_AXIS));
		MondayLine.add(monday);
		MondayLine.add(Box.createHorizontalGlue());

		JPanel TuesdayLine = new JPanel();
		TuesdayLine.setLayout(new BoxLayout(TuesdayLine, BoxLayout.X_AXIS));
		TuesdayLine.add(tuesday);
		TuesdayLine.add(Box.createHorizontalGlue());

		JPanel WednesdayLine = new JPanel();
		WednesdayLine.setLayout(new BoxLayout(WednesdayLine, BoxLayout.X_AXIS));
		WednesdayLine.add(wednesday);
		WednesdayLine.add(Box.createHorizontalGlue());

		JPanel ThursdayLine = new JPanel();
		ThursdayLine.setLayout(new BoxLayout(ThursdayLine, BoxLayout.X_AXIS));
		ThursdayLine.add(thursday);
		ThursdayLine.add(Box.createHorizontalGlue());

		JPanel FridayLine = new JPanel();
		FridayLine.setLayout(new BoxLayout(FridayLine, BoxLayout.X_AXIS));
		FridayLine.add(friday);
		FridayLine.add(Box.createHorizontalGlue());

		JPanel DaysLine = new JPanel();
		// Three rows by two columns take the five day boxes row by row, Monday and Tuesday first,
		// leaving the sixth cell empty.
		DaysLine.setLayout(new GridLayout(3,2));
		DaysLine.add(MondayLine);
		DaysLine.add(TuesdayLine);
		DaysLine.add(WednesdayLine);
		DaysLine.add(ThursdayLine);
		DaysLine.add(FridayLine);

		JPanel BeginTimeLine = new JPanel();
		BeginTimeLine.setLayout(new BoxLayout(BeginTimeLine, BoxLayout.X_AXIS));
		BeginTimeLine.add(new JLabel("  Begin Time:  "));

		// Hours run 0 to 23 with a default of 8; the minute spinners below run 0 to 59 starting at
		// 0.
		BeginTimeHourInput = new JSpinner(new SpinnerNumberModel(8, 0, 23, 1));
		Dimension tempdim = BeginTimeHourInput.getPreferredSize();
		// Giving preferred, minimum and maximum the same 50-pixel width stops the horizontal
		// BoxLayout from stretching the spinner; the height keeps the spinner's own preferred
		// value.
		BeginTimeHourInput.setPreferredSize(new Dimension(50, tempdim.height));
		BeginTimeHourInput.setMinimumSize(new Dimension(50, tempdim.height));
		BeginTimeHourInput.setMaximumSize(new Dimension(50, tempdim.height));
		BeginTimeHourInput.addChangeListener(new SpinnerListener());
		BeginTimeLine.add(BeginTimeHourInput);

		BeginTimeMinuteInput = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));
		tempdim = BeginTimeMinuteInput.getPreferredSize();
		BeginTimeMinuteInput.setPreferredSize(new Dimension(50, tempdim.height));
		BeginTimeMinuteInput.setMinimumSize(new Dimension(50, tempdim.height));
		BeginTimeMinuteInput.setMaximumSize(new Dimension(50, tempdim.height));
		BeginTimeMinuteInput.addChangeListener(new SpinnerListener());
		BeginTimeLine.add(new JLabel(" : "));
		BeginTimeLine.add(BeginTimeMinuteInput);
		BeginTimeLine.add(Box.createHorizontalGlue());


		JPanel EndTimeLine = new JPanel();
		EndTimeLine.setLayout(new BoxLayout(EndTimeLine, BoxLayout.X_AXIS));
		EndTimeLine.add(new JLabel("  End Time:  "));

		EndTimeHourInput = new JSpinner(new SpinnerNumberModel(8, 0, 23, 1));
		tempdim = EndTimeHourInput.getPreferredSize();
		EndTimeHourInput.setPreferredSize(new Dimension(50, tempdim.height));
		EndTimeHourInput.setMinimumSize(new Dimension(50, tempdim.height));
		EndTimeHourInput.setMaximumSize(new Dimension(50, tempdim.height));
		EndTimeHourInput.addChangeListener(new SpinnerListener());
		EndTimeLine.add(EndTimeHourInput);

		EndTimeMinuteInput = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));
		tempdim = EndTimeMinuteInput.getPreferredSize();
		EndTimeMinuteInput.setPreferredSize(new Dimension(50, tempdim.height));
		EndTimeMinuteInput.setMinimumSize(new Dimension(50, tempdim.height));
		EndTimeMinuteInput.setMaximumSize(new Dimension(50, tempdim.height));
		EndTimeMinuteInput.addChangeListener(new SpinnerListener());
		EndTimeLine.add(new JLabel(" : "));
		EndTimeLine.add(EndTimeMinuteInput);
		EndTimeLine.add(Box.createHorizontalGlue());


		JPanel OptionsLine = new JPanel();
		OptionsLine.setLayout(new BoxLayout(OptionsLine, BoxLayout.Y_AXIS));
		OptionsLine.add(new SmallVertSpace());
		OptionsLine.add(DaysLine);
		OptionsLine.add(new SmallVertSpace());
		OptionsLine.add(BeginTimeLine);
		OptionsLine.add(EndTimeLine);

		this.setLayout(new BorderLayout());
		// The room selector sits at the top of the BorderLayout and the days and times block at
		// the bottom.
		this.add(OptionsLine, BorderLayout.SOUTH);
		this.add(RoomSelectorLine, BorderLayout.NORTH);
	}
}
