/*
 * Manages a list of rooms for editing: at construction it clones every room from the parent into
 * its own rooms list, sorts it by display label and shows one row per room. Toolbar buttons and a
 * double-click lead to onNew, onEdit or onDelete. New and edit both go through processRoomInput,
 * which validates the dialog input before changing the working list. Each change ends in
 * updateRooms, which re-sorts and rebuilds the list model, so row i of the JList shows
 * rooms.get(i) and a selected row index works directly as a list index. parent.rooms is only read
 * here.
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

public class RoomEditorPanel extends JPanel implements MouseListener
{
	// Variable and Object Declarations
	private AcademicScheduler parent = null;
	/**
	 * Loads the toolbar icons as classpath resources under images/.
	 */
	public ClassLoader cl = getClass().getClassLoader();

	private JList RoomDisplay;
	private DefaultListModel RoomModel;

	private JToolBar MainTools;

	/**
	 * Kept in the same order as the rows of RoomModel; updateRooms restores that order after each
	 * change.
	 */
	public ArrayList<Room> rooms = new ArrayList<Room>();

	public RoomEditorPanel(AcademicScheduler p)
	{
		super();
		parent = p;
		setupPanel();
	}

	private void setupPanel()
	{
		RoomModel = new DefaultListModel();
		RoomDisplay = new JList(RoomModel);
		RoomDisplay.addMouseListener(this);
		RoomDisplay.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane RoomScrollPane = new JScrollPane(RoomDisplay);
		RoomScrollPane.setPreferredSize(new Dimension(300,300));

		createToolBar();

		JPanel ToolLine = new JPanel();
		ToolLine.setLayout(new BoxLayout(ToolLine, BoxLayout.X_AXIS));
		ToolLine.add(MainTools);

		this.setLayout(new BorderLayout());
		this.add(ToolLine, BorderLayout.NORTH);
		this.add(RoomScrollPane, BorderLayout.CENTER);
		for (int i=0; i<parent.rooms.size(); i++)
		{
			rooms.add(parent.rooms.get(i).clone());
		}
		sortRooms();
		updateRooms();
	}

	private void createToolBar()
	{
		MainTools = new JToolBar("Timeslot Tools");
		MainTools.setFloatable(false);
		ToolbarButton NewTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")), "Input a New Room", 25, 25);
		NewTimeTool.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				onNew();
			}
		});

		ToolbarButton EditTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/EditImage.GIF")), "Edit Room", 25, 25);
		EditTimeTool.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				onEdit();
			}
		});

		ToolbarButton DeleteTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/RemoveImage.GIF")), "Delete Room", 25, 25);
		DeleteTimeTool.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				onDelete();
			}
		});

		MainTools.add(NewTimeTool);
		MainTools.add(EditTimeTool);
		MainTools.add(DeleteTimeTool);
	}

	// Sort rooms in order of their label
	private void sortRooms()
	{
		// Bubble sort using case-sensitive String.compareTo. Pass i carries the largest remaining
		// label to position size-i, and only a strictly smaller right neighbour is swapped, so
		// equal labels keep their order. For labels B, A, C the first pass yields A, B, C.
		for (int i=1; i<rooms.size(); i++)
		{
			for (int j=0; j<(rooms.size()-i); j++)
			{
				if (rooms.get(j+1).toDisplayString().compareTo(rooms.get(j).toDisplayString()) < 0)
				{
					Room temp = rooms.get(j+1);
					rooms.set(j+1, rooms.get(j));
					rooms.set(j, temp);
				}
			}
		}
	}

	private void updateRooms()
	{
		// The model is cleared and rooms sorted before refilling, so row order matches the rooms
		// list; a lab room with capacity 30 shows as its label followed by " --- Capacity: 30 ---
		// Lab".
		RoomModel.clear();
		sortRooms();
		for (int i=0; i<rooms.size(); i++)
		{
			String entry = rooms.get(i).toDisplayString();
			entry += " --- Capacity: " + rooms.get(i).roomcap;
			if (rooms.get(i).lab)
			{
				entry += " --- Lab";
			}
			RoomModel.addElement(entry);
		}
	}

	private void onNew()
	{
		RoomInputPanel roomInput = new RoomInputPanel();
		// A position of -1 matches no index, so the duplicate check compares the new room against
		// every entry.
		processRoomInput(roomInput, true, -1);
	}

	private void onEdit()
	{
		int pos = RoomDisplay.getSelectedIndex();
		// getSelectedIndex returns -1 when no row is selected, and then nothing happens.
		if (pos >= 0)
		{
			RoomInputPanel roomInput = new RoomInputPanel(rooms.get(pos));
			processRoomInput(roomInput, false, pos);
		}
	}

	private void processRoomInput(RoomInputPanel roomInput, boolean newroom, int pos)
	{
		int resp;

		String title = "";
		if (newroom) title = "Input a New Room";
		else title = "Edit Room Information";

		boolean lab = false;
		String buildcode = "";
		String roomnnumb = "";
		int maxcap = 0;

		boolean processRoom = false;
		boolean roomOK = false;
		// The same input panel is shown again after each rejected attempt, so the user's entries
		// stay in place. Cancelling or closing the dialog ends the loop with processRoom still
		// false, leaving the list unchanged.
		while (!roomOK)
		{
			resp = JOptionPane.showConfirmDialog(this, roomInput, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (resp == JOptionPane.OK_OPTION)
			{
				lab = roomInput.Lab.isSelected();
				// Building codes are kept trimmed and upper-cased, room numbers only trimmed.
				buildcode = roomInput.BuildingCode.getText().trim().toUpperCase();
				roomnnumb = roomInput.RoomNumber.getText().trim();
				maxcap = (Integer)roomInput.MaxCap.getValue();

				boolean errorFound = false;
				if (buildcode.length() == 0)
				{
					JOptionPane.showMessageDialog(this, "There must be a building code.", "Building Code Error", JOptionPane.WARNING_MESSAGE);
					errorFound = true;
				}

				if (!errorFound && roomnnumb.length() == 0)
				{
					JOptionPane.showMessageDialog(this, "There must be a room number.", "Room Number Error", JOptionPane.WARNING_MESSAGE);
					errorFound = true;
				}

				boolean duproom = false;
				Room temproom;
				// Matching ignores case on both parts, and the lookup is against the working list. An
				// edited room (at pos) is not matched against its own entry.
				for (int i=0; i<rooms.size(); i++)
				{
					temproom = rooms.get(i);
					if (i != pos && buildcode.equalsIgnoreCase(temproom.buildingcode) && roomnnumb.equalsIgnoreCase(temproom.roomnumber))
					{
						duproom = true;
						break;
					}
				}
				// Only the first failing check is reported: an empty building code hides the room
				// number and duplicate messages.
				if (!errorFound && duproom)
				{
					JOptionPane.showMessageDialog(this, "This room is already in the room database.", "Room Error", JOptionPane.WARNING_MESSAGE);
					errorFound = true;
				}

				if (!errorFound)
				{
					roomOK = true;
					processRoom = true;
				}
			}
			else
			{
				roomOK = true;
			}
		}

		if (processRoom)
		{
			if (newroom)
			{
				rooms.add(new Room(buildcode, roomnnumb, maxcap, lab));
			}
			else
			{
				// The edited Room is changed in place; updateRooms then re-sorts, so its row can
				// move.
				rooms.get(pos).update(buildcode, roomnnumb, maxcap, lab);
			}
			updateRooms();
		}
	}

	private void onDelete()
	{
		int pos = RoomDisplay.getSelectedIndex();
		if (pos >= 0)
		{
			int resp = JOptionPane.showConfirmDialog(this, "This will remove the room " + rooms.get(pos).toDisplayString() +".\nDo you wish to remove the room?", "Remove Room", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (resp == JOptionPane.OK_OPTION)
			{
				// pos is a row index and is valid for rooms because rows and list entries share
				// one order.
				rooms.remove(pos);
				updateRooms();
			}
		}
	}

	// Mouse Listener Events
	public void mouseClicked(MouseEvent e)
	{
		if (e.getSource() == RoomDisplay)
		{
			// Only a left-button double-click edits, and the first click has already selected the
			// row; a triple click reports a count of 3 and does not trigger it.
			if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
			{
				onEdit();
			}
		}
	}

	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}
}
