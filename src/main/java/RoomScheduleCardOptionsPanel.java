/*
 * Shows a dialog that collects print settings for room schedule cards: which items to include,
 * five colors, page offset and card size in inches, and a multi-select list of rooms. The
 * constructor calls setupPanel, which builds the layout, copies the parent's rooms into a local
 * list sorted by display string, fills the list model in that same order and then shows the
 * dialog. Row i of the list always shows rooms.get(i), and the selection and print methods depend
 * on that match. Double-clicking a color swatch opens a chooser that updates both the stored Color
 * and the swatch. Print gathers the selected rooms, parses the four text fields with fallbacks and
 * passes everything to RoomScheduleCardPrinter through a PrinterJob.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;

/**
 * The dialog is created with no owner window, and it listens for mouse clicks on its own color
 * swatch panels.
 */
public class RoomScheduleCardOptionsPanel extends JDialog implements MouseListener {
	//parent frame
	private AcademicScheduler parent = null;
	//class loader
	public ClassLoader cl = this.getClass().getClassLoader();
	/**
	 * Used as the owner of the color chooser dialogs opened from mouseClicked.
	 */
	public JDialog thisFrame = this;
	//checkboxes
	public JCheckBox includeTimeslots = new JCheckBox("Include Standard Timeslots", true);
	/**
	 * Checkbox states are read only when Print is pressed, and each one is passed to the printer
	 * as a flag.
	 */
	public JCheckBox includeHourMarkers = new JCheckBox("Include Hour Markers", false);
	public JCheckBox includeTentativeCourses = new JCheckBox("Include Tentative Courses", false);
	//color display panels
	private JPanel CourseColorPanel;
	/**
	 * Each swatch panel shows its color as its background. mouseClicked tells the swatches apart
	 * by comparing object references.
	 */
	private JPanel DaysAndTimesColorPanel;
	private JPanel CourseFontColorPanel;
	private JPanel DaysAndTimesFontColorPanel;
	private JPanel TimeDivisionsColorPanel;
	//default colors
	public Color CourseColor = new Color(1.0f, 1.0f, 0.9f);
	/**
	 * These colors are the starting values. A color chooser pick replaces them, and their current
	 * values are passed to the printer. Components are floats from 0 to 1, so both font colors
	 * start as black.
	 */
	public Color DaysAndTimesColor = new Color(0.95f, 0.95f, 0.95f);
	public Color CourseFontColor = new Color(0.0f, 0.0f, 0.0f);
	public Color DaysAndTimesFontColor = new Color(0f, 0f, 0f);
	public Color TimeDivisionsColor = new Color(0.95f, 0.95f, 0.95f);
	//offsets and sizes
	public JTextField xOffsetText; 
	public JTextField yOffsetText;
	public JTextField HeightText;
	public JTextField WidthText;
	/**
	 * These values only fill the text fields at setup. onPrintCards parses the text and uses its
	 * own literal fallbacks, so changing these fields does not change the print defaults.
	 */
	public double xOffset =0.5;
	public double yOffset =0.5;
	public double Height = 4.75;
	public double Width = 7.5;
	//room selection panel
	public JList RoomDisplay;
	/**
	 * Holds the rooms' display strings in the same order as rooms, so a list index is also an
	 * index into rooms.
	 */
	public DefaultListModel RoomModel;
	private JToolBar MainTools;
	public ArrayList<Room> rooms = new ArrayList<Room>();//list of all rooms in the system, sorted alphabetically
	//constructors
	public RoomScheduleCardOptionsPanel(AcademicScheduler p){
		super();
		parent = p;
		setupPanel();
	}
	/**
	 * The modal constructor calls setModal before setupPanel, because setupPanel ends by showing
	 * the dialog. When modal, this constructor does not return until the dialog is closed.
	 */
	public RoomScheduleCardOptionsPanel(AcademicScheduler p, boolean modal){
		super();
		parent = p;
		setModal(modal);
		setupPanel();
	}
	//Setup Panel
	private void setupPanel(){
		//setup options panel
		JPanel itemIncludes = new JPanel();
		// Three rows, one for each checkbox.
		itemIncludes.setLayout(new GridLayout(3,1));
		itemIncludes.add(includeTimeslots);
		itemIncludes.add(includeTentativeCourses);
		itemIncludes.add(includeHourMarkers);
		itemIncludes.setBorder(BorderFactory.createTitledBorder(" Include "));
		//setup color panel
		CourseColorPanel = new JPanel();
			CourseColorPanel.addMouseListener(this);
			CourseColorPanel.setToolTipText("Double-click to change the course background color.");
		DaysAndTimesColorPanel = new JPanel();
			DaysAndTimesColorPanel.addMouseListener(this);
			DaysAndTimesColorPanel.setToolTipText("Double-click to change the days and times background color.");
		TimeDivisionsColorPanel = new JPanel();
			TimeDivisionsColorPanel.addMouseListener(this);
			TimeDivisionsColorPanel.setToolTipText("Double-click to change the time division color.");
		CourseFontColorPanel = new JPanel();
			CourseFontColorPanel.addMouseListener(this);
			CourseFontColorPanel.setToolTipText("Double-click to change the time division color.");
		DaysAndTimesFontColorPanel = new JPanel();
			DaysAndTimesFontColorPanel.addMouseListener(this);
			DaysAndTimesFontColorPanel.setToolTipText("Double-click to change the time division color.");
		CourseColorPanel.setBackground(CourseColor);
			CourseColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		DaysAndTimesColorPanel.setBackground(DaysAndTimesColor);
			DaysAndTimesColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		TimeDivisionsColorPanel.setBackground(TimeDivisionsColor);
			TimeDivisionsColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		CourseFontColorPanel.setBackground(CourseFontColor);
			CourseFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		DaysAndTimesFontColorPanel.setBackground(DaysAndTimesFontColor);
			DaysAndTimesFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		// Minimum, preferred and maximum are all set to 75 by 15 pixels so that BoxLayout cannot
		// stretch or shrink the swatches.
		int panelwidth = 75;
		int panelheight = 15;
		CourseColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
			CourseColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
			CourseColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		DaysAndTimesColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
			DaysAndTimesColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
			DaysAndTimesColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		TimeDivisionsColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
			TimeDivisionsColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
			TimeDivisionsColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		CourseFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
			CourseFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
			CourseFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		DaysAndTimesFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
			DaysAndTimesFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
			DaysAndTimesFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		JPanel ColorsPanelLine1 = new JPanel();
			ColorsPanelLine1.setLayout(new BoxLayout(ColorsPanelLine1, BoxLayout.X_AXIS));
			ColorsPanelLine1.add(new JLabel("Background Color:  "));
			ColorsPanelLine1.add(CourseColorPanel);
			ColorsPanelLine1.add(new JLabel("     Font Color:  "));
			ColorsPanelLine1.add(CourseFontColorPanel);
			// The glue takes up the extra width, which keeps the labels and swatches packed to the
			// left.
			ColorsPanelLine1.add(Box.createHorizontalGlue());
			ColorsPanelLine1.setBorder(BorderFactory.createTitledBorder(" Courses "));
		JPanel ColorsPanelLine3 = new JPanel();
			ColorsPanelLine3.setLayout(new BoxLayout(ColorsPanelLine3, BoxLayout.X_AXIS));
			ColorsPanelLine3.add(new JLabel("Background Color:  "));
			ColorsPanelLine3.add(DaysAndTimesColorPanel);
			ColorsPanelLine3.add(new JLabel("     Font Color:  "));
			ColorsPanelLine3.add(DaysAndTimesFontColorPanel);
			ColorsPanelLine3.add(Box.createHorizontalGlue());
			ColorsPanelLine3.setBorder(BorderFactory.createTitledBorder(" Days and Times "));
		JPanel ColorsPanelLine4 = new JPanel();
			ColorsPanelLine4.setLayout(new BoxLayout(ColorsPanelLine4, BoxLayout.X_AXIS));
			ColorsPanelLine4.add(new JLabel("Division Color:  "));
			ColorsPanelLine4.add(TimeDivisionsColorPanel);
			ColorsPanelLine4.add(Box.createHorizontalGlue());
			ColorsPanelLine4.setBorder(BorderFactory.createTitledBorder(" Time Divisions "));
		JPanel ColorsPanelLines = new JPanel();
			ColorsPanelLines.setLayout(new BoxLayout(ColorsPanelLines, BoxLayout.Y_AXIS));
			ColorsPanelLines.add(ColorsPanelLine1);
			ColorsPanelLines.add(new SmallVertSpace());
			ColorsPanelLines.add(ColorsPanelLine3);
			ColorsPanelLines.add(new SmallVertSpace());
			ColorsPanelLines.add(ColorsPanelLine4);
		JPanel ColorsPanel = new JPanel();
			ColorsPanel.add(ColorsPanelLines,BorderLayout.NORTH);
			ColorsPanel.setBorder(BorderFactory.createTitledBorder(" Colors "));
		//line divisions panel
		JPanel LineDivisionsPanelLine1 = new JPanel();
			LineDivisionsPanelLine1.setLayout(new BoxLayout(LineDivisionsPanelLine1, BoxLayout.X_AXIS));
			LineDivisionsPanelLine1.add(new JLabel("  X Offset: "));
			xOffsetText = new JTextField(""+xOffset);
				// Each text field keeps its natural height but is fixed at 80 pixels wide. tempdim
				// is reused for each of the four fields.
				Dimension tempdim = xOffsetText.getPreferredSize();
				xOffsetText.setPreferredSize(new Dimension(80,tempdim.height));
				xOffsetText.setMinimumSize(new Dimension(80,tempdim.height));
				xOffsetText.setMaximumSize(new Dimension(80,tempdim.height));
				LineDivisionsPanelLine1.add(xOffsetText);
			LineDivisionsPanelLine1.add(new JLabel("     Y Offset: "));
			yOffsetText = new JTextField(""+yOffset);
				tempdim = yOffsetText.getPreferredSize();
				yOffsetText.setPreferredSize(new Dimension(80,tempdim.height));
				yOffsetText.setMinimumSize(new Dimension(80,tempdim.height));
				yOffsetText.setMaximumSize(new Dimension(80,tempdim.height));
				LineDivisionsPanelLine1.add(yOffsetText);
			LineDivisionsPanelLine1.add(Box.createHorizontalGlue());
			LineDivisionsPanelLine1.setBorder(BorderFactory.createTitledBorder(" Page Offset (in inches) "));
		JPanel LineDivisionsPanelLine2 = new JPanel();
			LineDivisionsPanelLine2.setLayout(new BoxLayout(LineDivisionsPanelLine2, BoxLayout.X_AXIS));
			LineDivisionsPanelLine2.add(new JLabel("  Height: "));
			HeightText = new JTextField(""+Height);
				tempdim = HeightText.getPreferredSize();
				HeightText.setPreferredSize(new Dimension(80,tempdim.height));
				HeightText.setMinimumSize(new Dimension(80,tempdim.height));
				HeightText.setMaximumSize(new Dimension(80,tempdim.height));
				LineDivisionsPanelLine2.add(HeightText);
			LineDivisionsPanelLine2.add(new JLabel("     Width: "));
			WidthText = new JTextField(""+Width);
				tempdim = WidthText.getPreferredSize();
				WidthText.setPreferredSize(new Dimension(80,tempdim.height));
				WidthText.setMinimumSize(new Dimension(80,tempdim.height));
				WidthText.setMaximumSize(new Dimension(80,tempdim.height));
				LineDivisionsPanelLine2.add(WidthText);
			LineDivisionsPanelLine2.add(Box.createHorizontalGlue());
			LineDivisionsPanelLine2.setBorder(BorderFactory.createTitledBorder(" Schedule Card Size (in inches) "));
		//options panel
		JPanel LeftPanel = new JPanel();
			LeftPanel.setLayout(new BoxLayout(LeftPanel, BoxLayout.Y_AXIS));
			LeftPanel.add(itemIncludes);
			LeftPanel.add(ColorsPanel);
			LeftPanel.add(LineDivisionsPanelLine1);
			LeftPanel.add(LineDivisionsPanelLine2);
		//setup Room Selection Panel
		RoomModel = new DefaultListModel();
		RoomDisplay = new JList(RoomModel);
			// Multiple-interval selection lets onSelectAll and onSelectCurrent select rooms that
			// are not next to each other.
			RoomDisplay.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JScrollPane RoomScrollPane = new JScrollPane(RoomDisplay);
		 //create toolbar
		createToolBar();
		JPanel ToolLine = new JPanel();
			ToolLine.setLayout(new BoxLayout(ToolLine,BoxLayout.X_AXIS));
			ToolLine.add(MainTools);
		JPanel RightPanel = new JPanel();
			RightPanel.setLayout(new BorderLayout());
			RightPanel.add(ToolLine,BorderLayout.NORTH);
			RightPanel.add(RoomScrollPane,BorderLayout.CENTER);
			RightPanel.setBorder(BorderFactory.createTitledBorder(" Rooms "));
		//retrieve room list
		for(int i=0;i<parent.rooms.size();i++){
			rooms.add(parent.rooms.get(i));
		}
		// Bubble sort on toDisplayString using String.compareTo, which orders by character and is
		// case-sensitive. Each pass i moves the largest remaining name to index size-i. Equal
		// names are never swapped. Example: [B1, A2, A1] becomes [A2, A1, B1] after pass 1 and
		// [A1, A2, B1] after pass 2. With zero or one room the loop does not run.
		for(int i=1;i<rooms.size();i++){//sort rooms in alphabetical order
			for(int j=0;j<rooms.size()-i;j++){
				if(rooms.get(j+1).toDisplayString().compareTo(rooms.get(j).toDisplayString())<0){
					Room temp = rooms.get(j+1);
					rooms.set(j+1,rooms.get(j));
					rooms.set(j,temp);
				}
			}
		}
		//setup rooms
		for(int i=0;i<rooms.size();i++){
			// Rows are added in sorted order, which keeps list row i matched to rooms.get(i).
			RoomModel.addElement(rooms.get(i).toDisplayString());
		}
		JPanel OptionsPanel = new JPanel();
				// One row and two columns give the options side and the room list equal widths.
				OptionsPanel.setLayout(new GridLayout(1,2));
				OptionsPanel.add(LeftPanel);
				OptionsPanel.add(RightPanel);
		JButton btnPrint = new JButton("Print");
			btnPrint.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent evt){
					onPrintCards();}});
		JButton btnClose = new JButton("Close");
			btnClose.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent evt){
					onClose();}});
		JPanel ButtonPanel = new JPanel();
			ButtonPanel.setLayout(new BoxLayout(ButtonPanel, BoxLayout.X_AXIS));
			ButtonPanel.add(Box.createHorizontalGlue());
			ButtonPanel.add(btnPrint);
			ButtonPanel.add(new JLabel("   "));
			ButtonPanel.add(btnClose);
			ButtonPanel.add(new JLabel("   "));
		JPanel ButtonPanelContainer = new JPanel();
			ButtonPanelContainer.setLayout(new BoxLayout(ButtonPanelContainer, BoxLayout.Y_AXIS));
			ButtonPanelContainer.add(new SmallVertSpace());
			ButtonPanelContainer.add(ButtonPanel);
			ButtonPanelContainer.add(new SmallVertSpace());
		//setup content pane
		add(OptionsPanel,BorderLayout.CENTER);
		add(ButtonPanelContainer,BorderLayout.SOUTH);
		//final dialog assembly
		setTitle("Room Schedule Card Printer");
		// pack sizes the dialog to its contents before it is locked against resizing. setVisible
		// comes last so the dialog is complete when it first appears.
		pack();
		setResizable(false);
		setLocation(50,50);
		setVisible(true);
	}
	private void createToolBar(){//assemble toolbar from gif
		MainTools = new JToolBar("Professor Selection Tools");
		MainTools.setFloatable(false);
		//Selection section buttons
		//Select All
		ToolbarButton SelectAllTool = new ToolbarButton(new ImageIcon(cl.getResource("images/ListSelectAll.GIF")),"Select All",25,25);
			SelectAllTool.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent evt){
					onSelectAll();}});
		//Select None
		ToolbarButton SelectNoneTool = new ToolbarButton(new ImageIcon(cl.getResource("images/ListSelectNone.GIF")),"Select None",25,25);
			SelectNoneTool.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent evt){
					onSelectNone();}});
		//Select Current
		ToolbarButton SelectCurrentTool = new ToolbarButton(new ImageIcon(cl.getResource("images/ListSelectCurrent.GIF")),"Select Rooms in the Schedule",25,25);
			SelectCurrentTool.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent evt){
					onSelectCurrent();}});
		//add buttons
		MainTools.add(SelectAllTool);
		MainTools.add(SelectNoneTool);
		MainTools.add(SelectCurrentTool);
	}
	//selection functions
	public void onSelectAll(){
		// Selects rows 0 through size-1, which covers every room because rows and rooms have the
		// same count.
		RoomDisplay.addSelectionInterval(0,rooms.size()-1);
	}
	public void onSelectNone(){
		RoomDisplay.clearSelection();
	}
	/**
	 * Marks each room used by any schedule object, then turns the marks into a sorted index array.
	 * setSelectedIndices replaces the earlier selection rather than adding to it. Example: rooms
	 * [A, B, C] with meetings in C and twice in A give flags [true, false, true], count 2 and
	 * indices [0, 2]. A room used more than once is still selected once.
	 */
	public void onSelectCurrent(){
		boolean[] selroombool = new boolean[rooms.size()];
		for(int i=0;i<rooms.size();i++){
			selroombool[i] = false;
		}
		for(int i=0;i<parent.schedule.size();i++){
			ScheduleObject so = parent.schedule.get(i);
			for(int j=0;j<so.rooms.size();j++){
				// indexOf matches with equals; a meeting in a professor's office is in no room of
				// the list, gives -1 and selects nothing.
				if(rooms.indexOf(so.rooms.get(j)) >= 0) selroombool[rooms.indexOf(so.rooms.get(j))] = true;
			}
		}
		// The first pass counts the marks so the index array can be sized exactly. The second pass
		// fills it in ascending order.
		int count = 0;//count number of rooms
		for(int i=0;i<rooms.size();i++){
			if(selroombool[i]){
				count++;
			}
		}
		int[] inds = new int[count];//select in a list
		int pos = 0;
		for(int i=0;i<rooms.size();i++){
			if(selroombool[i]){
				inds[pos] = i;
				pos++;
			}
		}
		RoomDisplay.setSelectedIndices(inds);
	}
	//MouseListener
	public void mouseClicked(MouseEvent e){
		// Only a click count of exactly 2 opens a chooser. A third quick click reports a count of
		// 3 and is ignored.
		int clicks = e.getClickCount();
		if(clicks==2){
			if(e.getSource()==CourseColorPanel){
				// showDialog blocks until the chooser closes and returns null on cancel. The null
				// check keeps the old color and swatch in that case.
				Color inputCol = JColorChooser.showDialog(thisFrame,"Input Course Background Color",CourseColor);
				if(inputCol!=null){
					CourseColor=inputCol;
					CourseColorPanel.setBackground(CourseColor);
				}
			}
			if(e.getSource()==DaysAndTimesColorPanel){
				Color inputCol = JColorChooser.showDialog(thisFrame,"Input Days & Times Color",DaysAndTimesColor);
				if(inputCol!=null){
					DaysAndTimesColor=inputCol;
					DaysAndTimesColorPanel.setBackground(DaysAndTimesColor);
				}
			}
			if(e.getSource()==TimeDivisionsColorPanel){
				Color inputCol = JColorChooser.showDialog(thisFrame,"Input Time Division Color",TimeDivisionsColor);
				if(inputCol!=null){
					TimeDivisionsColor=inputCol;
					TimeDivisionsColorPanel.setBackground(TimeDivisionsColor);
				}
			}
			if(e.getSource()==CourseFontColorPanel){
				Color inputCol = JColorChooser.showDialog(thisFrame,"Input Time Division Color",CourseFontColor);
				if(inputCol!=null){
					CourseFontColor=inputCol;
					CourseFontColorPanel.setBackground(CourseFontColor);
				}
			}
			if(e.getSource()==DaysAndTimesFontColorPanel){
				Color inputCol = JColorChooser.showDialog(thisFrame,"Input Time Division Color",DaysAndTimesFontColor);
				if(inputCol!=null){
					DaysAndTimesFontColor=inputCol;
					DaysAndTimesFontColorPanel.setBackground(DaysAndTimesFontColor);
				}
			}
		}
	}
	/**
	 * These empty methods are required by the MouseListener interface. Only double clicks are
	 * handled.
	 */
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}
	//PrintCards
	public void onPrintCards(){
		// Selected rooms are collected in list order, so cards come out in the sorted room order.
		ArrayList<Room> roomsInSchedule = new ArrayList<Room>();
		for(int i=0;i<rooms.size();i++){//add all selected rooms for printing
			if(RoomDisplay.isSelectedIndex(i)){
				roomsInSchedule.add(rooms.get(i));
			}
		}
		// With nothing selected, a warning is shown and the printer dialog is never opened.
		if(roomsInSchedule.size()==0){//no rooms selected
			Message("Please select rooms to print.","Select Rooms",JOptionPane.WARNING_MESSAGE);
			return;
		}
		PrinterJob pj = PrinterJob.getPrinterJob();
		// printDialog returns false when the user cancels, and then nothing is printed.
		if(pj.printDialog()){
			try{
				// Each field is parsed on its own, so a bad value falls back for that field only.
				// Example: X Offset "abc" throws NumberFormatException and becomes 0.5, while a
				// Width of "8" is still used. No range check is made here, so any number
				// parseDouble accepts, including 0 or a negative value, is passed on as is.
				double xoff = 0.5;
				double yoff = 0.5;
				double h = 4.75;
				double w = 7.5;
				try{
					xoff = Double.parseDouble(xOffsetText.getText());
				}
				catch(Exception e){
					//in case there isn't a valid number or not a number, default value set
					xoff = 0.5;
				}
				try{
					yoff = Double.parseDouble(yOffsetText.getText());
				}
				catch(Exception e){
					//in case there isn't a valid number or not a number, default value set
					yoff = 0.5;
				}
				try{
					h = Double.parseDouble(HeightText.getText());
				}
				catch(Exception e){
					//in case there isn't a valid number or not a number, default value set
					h = 4.75;
				}
				try{
					w = Double.parseDouble(WidthText.getText());
				}
				catch(Exception e){
					//in case there isn't a valid number or not a number, default value set
					w = 7.5;
				}
				// The argument order matters. Height comes before width, and the colors go in the
				// order course background, days and times background, time divisions, course font,
				// days and times font. That is not the order the fields are declared in, and all
				// five are Color, so a swap would compile without error.
				RoomScheduleCardPrinter scp = new RoomScheduleCardPrinter(roomsInSchedule,parent,includeTimeslots.isSelected(),includeTentativeCourses.isSelected(),includeHourMarkers.isSelected(),xoff,yoff,h,w,CourseColor,DaysAndTimesColor,TimeDivisionsColor,CourseFontColor,DaysAndTimesFontColor);
				pj.setPrintable(scp);
				// print throws PrinterException on failure, which the catch below reports. Some
				// cards may already have printed by then.
				pj.print();
			}catch(PrinterException e){
				Message("There was a printing error during this print job.  It is possible \nthat some room schedule cards may not have been printed.", "Printing Error", JOptionPane.WARNING_MESSAGE);
			}
		}
	}
	//Close
	public void onClose(){
		// Releases the dialog's window resources. For a modal dialog, this lets the blocked
		// constructor return.
		dispose();
	}
	/**
	 * Shows a modal message box centered over this dialog, using one of the JOptionPane message
	 * types as the icon.
	 */
	public void Message(String s, String title, int icon){
		JOptionPane.showMessageDialog(this, s, title, icon);
	}
}
