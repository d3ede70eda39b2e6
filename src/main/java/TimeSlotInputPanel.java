/*
 * Builds a form of five weekday check boxes above hour and minute spinners for a begin time and an
 * end time, stacked top to bottom. The controls are public, so callers read and set them directly.
 * The second constructor fills them from an existing time slot.
 */
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Form for the weekdays of a time slot and its begin and end time, on a 24-hour clock.
 */
public class TimeSlotInputPanel extends JPanel
{
	/**
	 * Both times start at 8:00, and the models bound the hour to 0 through 23 and the minute to 0
	 * through 59.
	 */
	public JSpinner BeginTimeHourInput = new JSpinner(new SpinnerNumberModel(8, 0, 23, 1));
	public JSpinner BeginTimeMinuteInput = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));

	public JSpinner EndTimeHourInput = new JSpinner(new SpinnerNumberModel(8, 0, 23, 1));
	public JSpinner EndTimeMinuteInput = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));

	public JCheckBox monday = new JCheckBox("Monday");
	public JCheckBox tuesday = new JCheckBox("Tuesday");
	public JCheckBox wednesday = new JCheckBox("Wednesday");
	public JCheckBox thursday = new JCheckBox("Thursday");
	public JCheckBox friday = new JCheckBox("Friday");

	public TimeSlotInputPanel()
	{
		super();
		// Three rows of two cells hold the five boxes, so the last cell stays empty.
		JPanel DaysLine = new JPanel(new GridLayout(3,2));
		DaysLine.add(monday);
		DaysLine.add(tuesday);
		DaysLine.add(wednesday);
		DaysLine.add(thursday);
		DaysLine.add(friday);

		JPanel BeginTimeLine = new JPanel(new FlowLayout(FlowLayout.LEFT));
		BeginTimeLine.add(new JLabel("  Begin Time:  "));
		BeginTimeLine.add(BeginTimeHourInput);
		BeginTimeLine.add(new JLabel(" : "));
		BeginTimeLine.add(BeginTimeMinuteInput);

		JPanel EndTimeLine = new JPanel(new FlowLayout(FlowLayout.LEFT));
		EndTimeLine.add(new JLabel("  End Time:     "));
		EndTimeLine.add(EndTimeHourInput);
		EndTimeLine.add(new JLabel(" : "));
		EndTimeLine.add(EndTimeMinuteInput);

		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.add(DaysLine);
		this.add(new SmallVertSpace());
		this.add(BeginTimeLine);
		this.add(EndTimeLine);
	}

	public TimeSlotInputPanel(TimeSlot timeslot)
	{
		// Builds the empty form first, then overwrites its defaults.
		this();
		String days = timeslot.toStringDays();
		BeginTimeHourInput.setValue(timeslot.beginTimeHr);
		BeginTimeMinuteInput.setValue(timeslot.beginTimeMin);
		EndTimeHourInput.setValue(timeslot.endTimeHr);
		EndTimeMinuteInput.setValue(timeslot.endTimeMin);
		// Days are read as the letters M, T, W, R, F, with R for Thursday, so "T" selects only
		// Tuesday.
		monday.setSelected(days.indexOf("M") >= 0);
		tuesday.setSelected(days.indexOf("T") >= 0);
		wednesday.setSelected(days.indexOf("W") >= 0);
		thursday.setSelected(days.indexOf("R") >= 0);
		friday.setSelected(days.indexOf("F") >= 0);
	}
}
