/*
 * Lets the user add, edit and delete time slots on a private working copy of the scheduler's list.
 * On construction it clones each entry of parent.times into timeslots, sorts them by their 24-hour
 * display strings and fills the list model in that same order, so a list row index is also an
 * index into timeslots. The toolbar buttons and a double-click lead to onNew, onEdit and onDelete,
 * and both input paths go through processTimeInput. Each change ends in updateTimeslots, which
 * re-sorts and rebuilds the model so rows and indices stay matched. These methods change only the
 * public timeslots list and leave parent.times as it was.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;

public class TimeSlotEditorPanel extends JPanel implements MouseListener
{
	private AcademicScheduler parent = null;
        public ClassLoader cl = this.getClass().getClassLoader();

	// GUI Components
	private JList TimeSlotDisplay;
	private DefaultListModel TimeSlotModel;

	private JToolBar MainTools;

	/**
	 * Working list edited by this panel; after every rebuild, entry i is shown as row i of
	 * TimeSlotModel.
	 */
	public ArrayList<TimeSlot> timeslots = new ArrayList<TimeSlot>();

	public TimeSlotEditorPanel(AcademicScheduler p)
	{
		parent = p;
		setupPanel();
	}

        //Add in the components for editing and display
	private void setupPanel()
	{
		TimeSlotModel = new DefaultListModel();
           	TimeSlotDisplay = new JList(TimeSlotModel);
           	TimeSlotDisplay.addMouseListener(this);

           	TimeSlotDisplay.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
           	JScrollPane TimeSlotScrollPane = new JScrollPane(TimeSlotDisplay);
           	TimeSlotScrollPane.setPreferredSize(new Dimension(300, 300));

		createToolBar();
		JPanel ToolLine = new JPanel();
		ToolLine.setLayout(new BoxLayout(ToolLine, BoxLayout.X_AXIS));
		ToolLine.add(MainTools);

		this.setLayout(new BorderLayout());
		this.add(ToolLine,BorderLayout.NORTH);
		this.add(TimeSlotScrollPane,BorderLayout.CENTER);

		// Cloning gives the panel its own objects, so update() calls during edits do not alter the
		// TimeSlot instances held in parent.times.
		for (int i=0;i<parent.times.size();i++)
	    		timeslots.add(parent.times.get(i).clone());

		sortTimeslots();
		// The bound is parent.times.size(), which equals timeslots.size() only because the copy
		// loop just ran.
		for (int i=0;i<parent.times.size();i++)
	    		TimeSlotModel.addElement(timeslots.get(i).toDisplayString());
	}

	// create the buttons/tools on the top part of the window
	private void createToolBar()
	{
		MainTools = new JToolBar("Timeslot Tools");
		MainTools.setFloatable(false);

		ToolbarButton NewTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")), "Input a New Timeslot",25, 25);
		NewTimeTool.addActionListener(new ActionListener()
		{
			public void actionPerformed (ActionEvent evt)
			{
				onNew();
			}
		});

		ToolbarButton EditTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/EditImage.GIF")), "Edit Timeslot",25, 25);
		EditTimeTool.addActionListener(new ActionListener()
		{
			public void actionPerformed (ActionEvent evt)
			{
				onEdit();
			}
		});

		ToolbarButton DeleteTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/RemoveImage.GIF")), "Delete Timsslot",25, 25);
		DeleteTimeTool.addActionListener(new ActionListener()
		{
			public void actionPerformed (ActionEvent evt)
			{
				onDelete();
			}
		});

		MainTools.add(NewTimeTool);
		MainTools.add(EditTimeTool);
		MainTools.add(DeleteTimeTool);

	}

	// sort the time slots in alphabetical order of their display strings
	private void sortTimeslots()
	{
		// Bubble sort on the text of toDisplayString, so the order is by character, not by time:
		// "M:  10:00 - 10:50" comes before "M:  9:00 - 9:50" because '1' sorts below '9'.
		for (int i=1;i<timeslots.size();i++)
		{
		  	for (int j=0;j<timeslots.size()-i;j++)
		  	{
		  		if (timeslots.get(j+1).toDisplayString().compareTo(timeslots.get(j).toDisplayString())<0)
				{
	 	 			TimeSlot temp = timeslots.get(j+1);
					timeslots.set(j+1,timeslots.get(j));
	 	 			timeslots.set(j,temp);
		  		}
		  	}
		}
	}

	// rebuild the timeslot display and the timeslot array
	private void updateTimeslots()
	{
		// Clearing, sorting and refilling in this order restores the match between row and list
		// index that onEdit, onDelete and the delete prompt depend on.
		TimeSlotModel.clear();
		sortTimeslots();
		for (int i=0;i<timeslots.size();i++)
	    		TimeSlotModel.addElement(timeslots.get(i).toDisplayString());
	}

	// respond to new toolbar button
	private void onNew()
	{
		TimeSlotInputPanel timeInput = new TimeSlotInputPanel();
		processTimeInput(timeInput,true, -1);

	}

	// respond to edit toolbar button
	private void onEdit()
	{
		// getSelectedIndex gives -1 when no row is selected, so the method then does nothing.
		int pos = TimeSlotDisplay.getSelectedIndex();
		if (pos >= 0)
		{
			TimeSlotInputPanel timeInput = new TimeSlotInputPanel(timeslots.get(pos));
			processTimeInput(timeInput,false, pos);
		}
	}

	// the timeslot input panel built for this situation is evoked and it's response is handled
	private void processTimeInput(TimeSlotInputPanel timeInput, boolean newtime, int pos)
	{
		String title = "";
		if (newtime)
			title = "Input a New Timeslot";
		else
			title = "Edit Timeslot Information";

		String d = "";
		int bth = 0;
		int btm = 0;
		int eth = 0;
		int etm = 0;
	    	boolean timeOK = false;
		boolean processTimeslot = false;
		// The same input panel is shown again after each warning, so the user can correct the
		// entries; Cancel ends the loop with processTimeslot still false and nothing changed.
		while (!timeOK)
		{
    			int resp = JOptionPane.showConfirmDialog(this,timeInput,title,JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
	    		if (resp == JOptionPane.OK_OPTION)
			{
                                d = "";
				// Days are always built in M, T, W, R, F order, so equal selections give equal
				// strings for the duplicate check.
				if (timeInput.monday.isSelected()) d = d + "M";
	     			if (timeInput.tuesday.isSelected()) d = d + "T";
	     			if (timeInput.wednesday.isSelected()) d = d + "W";
				if (timeInput.thursday.isSelected()) d = d + "R";
				if (timeInput.friday.isSelected()) d = d + "F";
				bth = (Integer)timeInput.BeginTimeHourInput.getValue();
				btm = (Integer)timeInput.BeginTimeMinuteInput.getValue();
				eth = (Integer)timeInput.EndTimeHourInput.getValue();
				etm = (Integer)timeInput.EndTimeMinuteInput.getValue();

	    			// check for for time ordering and duplication
	    			boolean errorFound = false;
	    			if (d.length() == 0)
	    			{
					JOptionPane.showMessageDialog(this,"There must be at least one day of the week selected.","Days Error",JOptionPane.WARNING_MESSAGE);
		    			errorFound = true;
	    			}

	    			// The end must be strictly later than the begin: 9:50 to 9:50 fails on the
	    			// minute test, while 9:50 to 10:00 passes because the hour 9 is less than 10.
	    			boolean lessthan = true;
	    			if (bth > eth) lessthan = false;
	    			if (bth==eth && btm >= etm) lessthan = false;
					// Testing errorFound first means only the first problem found is reported for
					// each press of OK.
					if (!errorFound && !lessthan)
					{
						JOptionPane.showMessageDialog(this,"The class end time must be after the class begin time.","Time Error",JOptionPane.WARNING_MESSAGE);
			    			errorFound = true;
	    			}

	    			// The scan also covers the slot being edited, but a match is only acted on for
	    			// new slots, so an edit that leaves the values unchanged is still accepted.
	    			boolean dupTimeslot = false;
	    			// The duplicate check compares against the working list, timeslots.
	    			for (int i=0;i<timeslots.size();i++)
	    			{
	    				TimeSlot temptime = timeslots.get(i);
	    				if (d.equalsIgnoreCase(temptime.days) && bth == temptime.beginTimeHr && btm == temptime.beginTimeMin
	    					&& eth == temptime.endTimeHr && etm == temptime.endTimeMin)
	    					dupTimeslot = true;
	    			}
	    			if (!errorFound && dupTimeslot && newtime)
	    			{
					JOptionPane.showMessageDialog(this,"This time slot is already in the time slot database.","Time Error",JOptionPane.WARNING_MESSAGE);
					errorFound = true;
	    			}
				if (!errorFound)
				{
					timeOK = true;
					processTimeslot = true;
				}
	    		}
	    		else
				timeOK = true;
		}
		// A new slot is appended, while an edit overwrites the entry at pos in place; pos is still
		// valid because the list is not rebuilt while the dialog is open.
		if (processTimeslot)
		{
			if (newtime)
				timeslots.add(new TimeSlot(d,bth,btm,eth,etm));
			else
				timeslots.get(pos).update(d,bth,btm,eth,etm);
			updateTimeslots();
		}
	}

	// the specified slot is removed from the display double checking as well
	private void onDelete()
	{
		int pos = TimeSlotDisplay.getSelectedIndex();
		if (pos >= 0)
		{
    			// The prompt names the slot at the selected row, which works because
    			// updateTimeslots keeps rows and list entries in the same order.
    			int resp = JOptionPane.showConfirmDialog(this,"This will remove the timeslot "+timeslots.get(pos).toDisplayString()+".\nDo you wish to remove the timeslot?","Remove Timeslot",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
	    		if (resp == JOptionPane.OK_OPTION)
	    		{
	    			timeslots.remove(pos);
	    			updateTimeslots();
	    		}
		}
	}

	// when an item on the time slot list is double-clicked, then the edit procedure is executed
	public void mouseClicked(MouseEvent e)
  	{
  		if (e.getSource() == TimeSlotDisplay)
  		{
  			// Only a double-click with the left button opens the editor, through the same path as
  			// the Edit button.
  			if (e.getClickCount() ==2 && e.getButton() == MouseEvent.BUTTON1)
    			{
    				onEdit();
    			}
  		}
  	}

  	// not using right now, but these methods must appear to satisfy the MouseListener interface
  	public void mousePressed(MouseEvent e) { }
  	public void mouseReleased(MouseEvent e) { }
  	public void mouseEntered(MouseEvent e) { }
  	public void mouseExited(MouseEvent e) { }
}
