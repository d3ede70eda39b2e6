/*
 * Builds and shows a dialog that collects schedule card print settings and passes them, with the
 * chosen faculty, to a ScheduleCardPrinter run through a PrinterJob. The constructor stores the
 * owning AcademicScheduler and calls setupPanel, which lays out the title choices, include check
 * boxes, double-click color swatches, inch-based offset and size fields, and a sorted faculty
 * list, then makes the dialog visible. mouseClicked changes the color fields, the toolbar buttons
 * change the list selection, and onPrintCards reads every control at the moment Print is pressed.
 * The faculty list and the visible list model share one index order, which printing and selection
 * both depend on.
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
import javax.swing.JComboBox;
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
 * The dialog registers itself as the mouse listener on each color swatch, so one mouseClicked
 * serves all seven swatches by comparing the event source.
 */
public class ScheduleCardOptionsPanel extends JDialog implements MouseListener
{
	// Handle parent frame
	private AcademicScheduler parent	 = null;
	/**
	 * Used by createToolBar to load the toolbar icons by classpath-relative paths under images/.
	 */
	public ClassLoader		  cl		 = getClass().getClassLoader();
	/**
	 * Passed as the parent component of every color chooser opened from mouseClicked.
	 */
	public JDialog			  thisFrame	 = this;
	
	// Class holders for schedule card components
	public JCheckBox	includeTimeslots		= new JCheckBox("Include Standard Timeslots",false);
	/**
	 * Initial check states are the defaults the printer receives if the user changes nothing.
	 */
	public JCheckBox	includeHourMarkers		= new JCheckBox("Include Hour Markers",true);
	public JCheckBox	includeTentativeCourses	= new JCheckBox("Include Tentative Courses",false);
	public JCheckBox	includeSectionNumbers	= new JCheckBox("Include Section Numbers",true);  
	
	// Holder for the title bar components
	public JComboBox	LeftTitle	= new JComboBox();
	/**
	 * The three combos are filled with the same six entries in setupPanel, and only their selected
	 * index is sent to the printer.
	 */
	public JComboBox	CenterTitle = new JComboBox();
	public JComboBox	RightTitle	= new JComboBox();
	
	// Components for the background and font colors
	private JPanel DaysAndTimesColorPanel;
	private JPanel OfficeHourColorPanel;
	private JPanel CourseColorPanel;
	private JPanel TimeDivisionsColorPanel;
	/**
	 * Color components are floats in the 0.0 to 1.0 range. These starting values also set the
	 * swatch backgrounds in setupPanel, and mouseClicked replaces them.
	 */
	public Color CourseColor		   = new Color((float)1.0,(float)1.0,(float)0.9);
	public Color OfficeHourColor	   = new Color((float)0.95,(float)0.9,(float)0.9);
	public Color DaysAndTimesColor	   = new Color((float)0.95,(float)0.95,(float)0.95);
	public Color TimeDivisionsColor	   = new Color((float)0.95,(float)0.95,(float)0.95);
	private JPanel DaysAndTimesFontColorPanel;
	private JPanel OfficeHourFontColorPanel;
	private JPanel CourseFontColorPanel;
	/**
	 * All font colors start as black.
	 */
	public Color CourseFontColor	= new Color((float)0,(float)0,(float)0);
	public Color OfficeHourFontColor = new Color((float)0,(float)0,(float)0);
	public Color DaysAndTimesFontColor = new Color((float)0,(float)0,(float)0);
	
	// Page layout fields
	public JTextField xOffsetText;
	public JTextField yOffsetText;
	public JTextField HeightText;
	public JTextField WidthText;
	/**
	 * Within this class these values only seed the text fields. onPrintCards repeats the same
	 * numbers as parse fallbacks, so a change to a default has to be made in both places.
	 */
	public double xOffset = 0.5;
	public double yOffset = 0.5;
	public double Height = 4.75;
	public double Width = 7.5;

	// Professor selection display
	public JList ProfessorDisplay;	
	/**
	 * Holds formal-name strings only, so row i is tied to faculty.get(i) by position and not by
	 * any stored reference.
	 */
	public DefaultListModel ProfessorModel;
	private JToolBar MainTools;
	/**
	 * A sorted copy of the parent's professor references, so sorting here leaves the parent's own
	 * list order untouched.
	 */
	public ArrayList<Professor> faculty = new ArrayList<Professor>();
	
	// Constructors - supply a reference to the class that owns this dialog
	public ScheduleCardOptionsPanel(AcademicScheduler scheduler)
	{
		super();
		parent = scheduler; 
		// parent must be set before this call because setupPanel reads parent.faculty.
		setupPanel();
	}
	public ScheduleCardOptionsPanel(AcademicScheduler scheduler, boolean modal)
	{
		super();
		parent = scheduler;
		// setModal has to come before setupPanel, because setupPanel shows the dialog. With modal
		// true, the constructor does not return until the dialog is hidden or disposed.
		setModal(modal);
		setupPanel();
	}
	
	// Click event handler
	public void mouseClicked(MouseEvent e) 
	{
		// Only a count of exactly 2 acts. Single clicks and the count of 3 from a triple click are
		// ignored.
		int clicks = e.getClickCount();
		if (clicks == 2)
		{
			if (e.getSource() == CourseColorPanel)
			{
				// showDialog returns null when the chooser is cancelled, which leaves the current
				// color unchanged.
				Color inputCol = JColorChooser.showDialog(thisFrame, "Input Course Background Color", CourseColor);
				if (inputCol != null)
				{
					CourseColor = inputCol;
					// The swatch background is updated together with the field, so the swatch
					// always shows the color that will be printed.
					CourseColorPanel.setBackground(CourseColor);
				}
			}

			if (e.getSource() == OfficeHourColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisFrame, "Input Office Hour Color", OfficeHourColor);
				if (inputCol != null)
				{
					OfficeHourColor = inputCol;
					OfficeHourColorPanel.setBackground(OfficeHourColor);
				}
			}

			if (e.getSource() == DaysAndTimesColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisFrame, "Input Days & Times Color", DaysAndTimesColor);
				if (inputCol != null)
				{
					DaysAndTimesColor = inputCol;
					DaysAndTimesColorPanel.setBackground(DaysAndTimesColor);
				}
			}

			if (e.getSource() == CourseFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisFrame, "Input Course Font Color", CourseFontColor);
				if (inputCol != null)
				{
					CourseFontColor = inputCol;
					CourseFontColorPanel.setBackground(CourseFontColor);
				}
			}

			if (e.getSource() == OfficeHourFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisFrame, "Input Office Hour Font Color", OfficeHourFontColor);
				if (inputCol != null)
				{
					OfficeHourFontColor = inputCol;
					OfficeHourFontColorPanel.setBackground(OfficeHourFontColor);
				}
			}

			if (e.getSource() == DaysAndTimesFontColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisFrame, "Input Days & Times Font Color", DaysAndTimesFontColor);
				if (inputCol != null)
				{
					DaysAndTimesFontColor = inputCol;
					DaysAndTimesFontColorPanel.setBackground(DaysAndTimesFontColor);
				}
			}

			// Time divisions have a background color only, with no matching font swatch.
			if (e.getSource() == TimeDivisionsColorPanel)
			{
				Color inputCol = JColorChooser.showDialog(thisFrame, "Input Days & Times Font Color", TimeDivisionsColor);
				if (inputCol != null)
				{
					TimeDivisionsColor = inputCol;
					TimeDivisionsColorPanel.setBackground(TimeDivisionsColor);
				}
			}
		}
	}
    /**
     * Empty bodies complete the MouseListener interface; only clicks matter here.
     */
    public void mouseEntered(MouseEvent e) {}
    public void mousePressed(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
   
	// Initialize the container panel
	private void setupPanel()
	{
		// Title Bar Information Panel
		JPanel titleBarInformation = new JPanel();
		// Stacks the three title lines vertically inside a titled border.
		titleBarInformation.setLayout(new BoxLayout(titleBarInformation,BoxLayout.Y_AXIS));
		titleBarInformation.setBorder(BorderFactory.createTitledBorder(" Title Bar Information "));
		
		// Populate the combo boxes
		LeftTitle.addItem("None");
		LeftTitle.addItem("Name");
		LeftTitle.addItem("Office Number");
		LeftTitle.addItem("Office Phone");
		LeftTitle.addItem("Office Number & Phone");
		LeftTitle.addItem("Schedule Description");
		LeftTitle.setSelectedIndex(0);

		CenterTitle.addItem("None");
		CenterTitle.addItem("Name");
		CenterTitle.addItem("Office Number");
		CenterTitle.addItem("Office Phone");
		CenterTitle.addItem("Office Number & Phone");
		CenterTitle.addItem("Schedule Description");
		// The center title defaults to the second entry, while the left and right titles default
		// to the first.
		CenterTitle.setSelectedIndex(1);

		RightTitle.addItem("None");
		RightTitle.addItem("Name");
		RightTitle.addItem("Office Number");
		RightTitle.addItem("Office Phone");
		RightTitle.addItem("Office Number & Phone");
		RightTitle.addItem("Schedule Description");
		RightTitle.setSelectedIndex(0);

		// Assemble panel
		JPanel LeftTitleLine = new JPanel();
		LeftTitleLine.setLayout(new BoxLayout(LeftTitleLine,BoxLayout.X_AXIS));
		LeftTitleLine.add(new JLabel("  Left Title:  "));
		LeftTitleLine.add(LeftTitle);
		LeftTitleLine.add(Box.createHorizontalGlue());

		JPanel CenterTitleLine = new JPanel();
		CenterTitleLine.setLayout(new BoxLayout(CenterTitleLine,BoxLayout.X_AXIS));
		CenterTitleLine.add(new JLabel("  Center Title:  "));
		CenterTitleLine.add(CenterTitle);
		CenterTitleLine.add(Box.createHorizontalGlue());

		JPanel RightTitleLine = new JPanel();
		RightTitleLine.setLayout(new BoxLayout(RightTitleLine,BoxLayout.X_AXIS));
		RightTitleLine.add(new JLabel("  Right Title:  "));
		RightTitleLine.add(RightTitle);
		RightTitleLine.add(Box.createHorizontalGlue());
		
		titleBarInformation.add(LeftTitleLine);
		// SmallVertSpace components separate the stacked lines.
		titleBarInformation.add(new SmallVertSpace());
		titleBarInformation.add(CenterTitleLine);
		titleBarInformation.add(new SmallVertSpace());
		titleBarInformation.add(RightTitleLine);
		titleBarInformation.add(new SmallVertSpace());
		
		// Include checkbox panel
		JPanel itemIncludes = new JPanel();
		// Four rows of equal height, one per check box.
		itemIncludes.setLayout(new GridLayout(4,1));
		itemIncludes.add(includeSectionNumbers);
		itemIncludes.add(includeHourMarkers);
		itemIncludes.add(includeTimeslots);
		itemIncludes.add(includeTentativeCourses);
		itemIncludes.setBorder(BorderFactory.createTitledBorder(" Include "));
		
		// Color selectors
		CourseColorPanel = new JPanel();
		// Each swatch listens with this dialog, which is what routes its double clicks into
		// mouseClicked.
		CourseColorPanel.addMouseListener(this);
		CourseColorPanel.setToolTipText("Double-click to change the course background color.");
		OfficeHourColorPanel = new JPanel();
		OfficeHourColorPanel.addMouseListener(this);
		OfficeHourColorPanel.setToolTipText("Double-click to change the office hour background color.");
		DaysAndTimesColorPanel = new JPanel();
		DaysAndTimesColorPanel.addMouseListener(this);
		DaysAndTimesColorPanel.setToolTipText("Double-click to change the days and times background color.");
		TimeDivisionsColorPanel = new JPanel();
		TimeDivisionsColorPanel.addMouseListener(this);
		TimeDivisionsColorPanel.setToolTipText("Double-click to change the time divisions color.");

		CourseFontColorPanel = new JPanel();
		CourseFontColorPanel.addMouseListener(this);
		CourseFontColorPanel.setToolTipText("Double-click to change the course font color.");
		OfficeHourFontColorPanel = new JPanel();
		OfficeHourFontColorPanel.addMouseListener(this);
		OfficeHourFontColorPanel.setToolTipText("Double-click to change the office hour font color.");
		DaysAndTimesFontColorPanel = new JPanel();
		DaysAndTimesFontColorPanel.addMouseListener(this);
		DaysAndTimesFontColorPanel.setToolTipText("Double-click to change the days and times font color.");
		
		// Swatches start with the field colors and get a black line border so pale colors remain
		// visible.
		CourseColorPanel.setBackground(CourseColor);
		CourseColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		OfficeHourColorPanel.setBackground(OfficeHourColor);
		OfficeHourColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		DaysAndTimesColorPanel.setBackground(DaysAndTimesColor);
		DaysAndTimesColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		TimeDivisionsColorPanel.setBackground(TimeDivisionsColor);
		TimeDivisionsColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));

		CourseFontColorPanel.setBackground(CourseFontColor);
		CourseFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		OfficeHourFontColorPanel.setBackground(OfficeHourFontColor);
		OfficeHourFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		DaysAndTimesFontColorPanel.setBackground(DaysAndTimesFontColor);
		DaysAndTimesFontColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
		
		// Preferred, minimum and maximum sizes are set equal because BoxLayout would otherwise
		// stretch a swatch toward its maximum size. This pins each one at 75 by 15 pixels.
		int panelwidth = 75;
		int panelheight = 15;
		CourseColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
		CourseColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
		CourseColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		CourseFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
		CourseFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
		CourseFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		OfficeHourColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
		OfficeHourColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
		OfficeHourColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		TimeDivisionsColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
		TimeDivisionsColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
		TimeDivisionsColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		OfficeHourFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
		OfficeHourFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
		OfficeHourFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		DaysAndTimesColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
		DaysAndTimesColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
		DaysAndTimesColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		DaysAndTimesFontColorPanel.setPreferredSize(new Dimension(panelwidth,panelheight));
		DaysAndTimesFontColorPanel.setMinimumSize(new Dimension(panelwidth,panelheight));
		DaysAndTimesFontColorPanel.setMaximumSize(new Dimension(panelwidth,panelheight));
		
		JPanel ColorsPanelLine1 = new JPanel();
		ColorsPanelLine1.setLayout(new BoxLayout(ColorsPanelLine1,BoxLayout.X_AXIS));
		ColorsPanelLine1.add(new JLabel("Background Color:  "));
		ColorsPanelLine1.add(CourseColorPanel);
		ColorsPanelLine1.add(new JLabel("     Font Color:  "));
		ColorsPanelLine1.add(CourseFontColorPanel);
		ColorsPanelLine1.add(Box.createHorizontalGlue());
		ColorsPanelLine1.setBorder(BorderFactory.createTitledBorder(" Courses "));
		
		JPanel ColorsPanelLine2 = new JPanel();
		ColorsPanelLine2.setLayout(new BoxLayout(ColorsPanelLine2,BoxLayout.X_AXIS));
		ColorsPanelLine2.add(new JLabel("Background Color:  "));
		ColorsPanelLine2.add(OfficeHourColorPanel);
		ColorsPanelLine2.add(new JLabel("     Font Color:  "));
		ColorsPanelLine2.add(OfficeHourFontColorPanel);
		ColorsPanelLine2.add(Box.createHorizontalGlue());
		ColorsPanelLine2.setBorder(BorderFactory.createTitledBorder(" Office Hours "));
		
		JPanel ColorsPanelLine3 = new JPanel();
		ColorsPanelLine3.setLayout(new BoxLayout(ColorsPanelLine3,BoxLayout.X_AXIS));
		ColorsPanelLine3.add(new JLabel("Background Color:  "));
		ColorsPanelLine3.add(DaysAndTimesColorPanel);
		ColorsPanelLine3.add(new JLabel("     Font Color:  "));
		ColorsPanelLine3.add(DaysAndTimesFontColorPanel);
		ColorsPanelLine3.add(Box.createHorizontalGlue());
		ColorsPanelLine3.setBorder(BorderFactory.createTitledBorder(" Days and Times "));
		
		JPanel ColorsPanelLine4 = new JPanel();
		ColorsPanelLine4.setLayout(new BoxLayout(ColorsPanelLine4,BoxLayout.X_AXIS));
		ColorsPanelLine4.add(new JLabel("Division Color:  "));
		ColorsPanelLine4.add(TimeDivisionsColorPanel);
		ColorsPanelLine4.add(Box.createHorizontalGlue());
		ColorsPanelLine4.setBorder(BorderFactory.createTitledBorder(" Time Divisions "));
		
		JPanel ColorsPanelLines = new JPanel();
		ColorsPanelLines.setLayout(new BoxLayout(ColorsPanelLines,BoxLayout.Y_AXIS));
		ColorsPanelLines.add(ColorsPanelLine1);
		ColorsPanelLines.add(new SmallVertSpace());
		ColorsPanelLines.add(ColorsPanelLine2);
		ColorsPanelLines.add(new SmallVertSpace());
		ColorsPanelLines.add(ColorsPanelLine3);
		ColorsPanelLines.add(new SmallVertSpace());
		ColorsPanelLines.add(ColorsPanelLine4);
		
		JPanel ColorsPanel = new JPanel();
		ColorsPanel.add(ColorsPanelLines,BorderLayout.NORTH);
		ColorsPanel.setBorder(BorderFactory.createTitledBorder(" Colors "));
		
		// Page offset and card size panels
		JPanel LineDivisionsPanelLine1 = new JPanel();
		LineDivisionsPanelLine1.setLayout(new BoxLayout(LineDivisionsPanelLine1,BoxLayout.X_AXIS));
		LineDivisionsPanelLine1.add(new JLabel("  X Offset: "));
		// The text starts as the decimal form of the field, for example "0.5".
		xOffsetText = new JTextField(""+xOffset);
		Dimension tempdim = xOffsetText.getPreferredSize();
		// The width is fixed at 80 pixels, while the height keeps the field's own preferred height
		// so it matches the font.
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
		LineDivisionsPanelLine2.setLayout(new BoxLayout(LineDivisionsPanelLine2,BoxLayout.X_AXIS));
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
		
		// Left panel assembly
		JPanel LeftPanel = new JPanel();
		// The left column stacks, from top to bottom, titles, includes, colors, page offset and
		// card size.
		LeftPanel.setLayout(new BoxLayout(LeftPanel, BoxLayout.Y_AXIS));
		LeftPanel.add(titleBarInformation);
		LeftPanel.add(itemIncludes);
		LeftPanel.add(ColorsPanel);
		LeftPanel.add(LineDivisionsPanelLine1);
		LeftPanel.add(LineDivisionsPanelLine2);
		
		// Initialize professor list display
		ProfessorModel = new DefaultListModel();
		ProfessorDisplay = new JList(ProfessorModel);
		// Multiple-interval selection allows any set of professors to be chosen; onPrintCards
		// checks every index one by one.
		ProfessorDisplay.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JScrollPane ProfessorScrollPane = new JScrollPane(ProfessorDisplay);
		
		// Configure tools
		createToolBar();
		JPanel ToolLine = new JPanel();
		ToolLine.setLayout(new BoxLayout(ToolLine, BoxLayout.X_AXIS));
		ToolLine.add(MainTools);
		JPanel RightPanel = new JPanel();
		RightPanel.setLayout(new BorderLayout());
		RightPanel.add(ToolLine,BorderLayout.NORTH);
		RightPanel.add(ProfessorScrollPane, BorderLayout.CENTER);
		RightPanel.setBorder(BorderFactory.createTitledBorder(" Faculty "));
		
		// build the faculty list, sorted by formal name
		for (int i=0; i<parent.faculty.size(); i++)
				faculty.add(parent.faculty.get(i));
		// Bubble sort on formal names: each outer pass moves the largest remaining name to the
		// end, so pass i checks one fewer pair. With C, A, B, pass 1 swaps to A, C, B and then to
		// A, B, C, and pass 2 finds A, B already in order.
		for (int i=1; i<faculty.size(); i++)
		{
			for (int j=0; j<faculty.size()-i; j++)
			{
				// String.compareTo orders by character code, so uppercase sorts before lowercase.
				// For example, "Zeta" comes before "adams".
				if (faculty.get(j+1).toFormalNameString().compareTo(faculty.get(j).toFormalNameString()) < 0)
				{
					Professor temp = faculty.get(j+1);
					faculty.set(j+1,faculty.get(j));
					faculty.set(j,temp);
				}
			}
		}
		// The model is filled only after sorting, so row i shows faculty.get(i).
		for (int i=0; i<faculty.size(); i++)
			ProfessorModel.addElement(faculty.get(i).toFormalNameString());
		
		// Options and buttons
		JPanel OptionsPanel = new JPanel();
		// Splits the options into two equal-width halves.
		OptionsPanel.setLayout(new GridLayout(1,2));
		OptionsPanel.add(LeftPanel);
		OptionsPanel.add(RightPanel);
		
		JButton btnPrint = new JButton("Print");
		btnPrint.addActionListener(new ActionListener()
						{public void actionPerformed(ActionEvent evt){onPrintCards();}});
		// Close only disposes the dialog; settings are not saved anywhere by this class.
		JButton btnClose = new JButton("Close");
		btnClose.addActionListener(new ActionListener()
						{public void actionPerformed(ActionEvent evt){onClose();}});
		
		JPanel ButtonPanel = new JPanel();
		ButtonPanel.setLayout(new BoxLayout(ButtonPanel,BoxLayout.X_AXIS));
		ButtonPanel.add(Box.createHorizontalGlue());
		ButtonPanel.add(btnPrint);
		ButtonPanel.add(new JLabel("   "));
		ButtonPanel.add(btnClose);
		ButtonPanel.add(new JLabel("   "));
		
		JPanel ButtonPanelContainer = new JPanel();
		ButtonPanelContainer.setLayout(new BoxLayout(ButtonPanelContainer,BoxLayout.Y_AXIS));
		ButtonPanelContainer.add(new SmallVertSpace());
		ButtonPanelContainer.add(ButtonPanel);
		ButtonPanelContainer.add(new SmallVertSpace());
		
		// A JDialog content pane uses BorderLayout by default, which these CENTER and SOUTH
		// constraints rely on.
		add(OptionsPanel,BorderLayout.CENTER);
		add(ButtonPanelContainer,BorderLayout.SOUTH);
		
		setTitle("Professor Schedule Card Printer");
		
		// pack sizes the window from the preferred sizes set above before it is locked against
		// resizing and placed at screen position 50, 50.
		pack();
		setResizable(false);	
		setLocation(50,50);
		// Showing the dialog is the last step, so every component exists before the user can
		// interact.
		setVisible(true);
	}
	
	// Create tools
	private void createToolBar()
	{
		// Select the main toolbar
		MainTools = new JToolBar("Professor Selection Tools");
		// A non-floatable toolbar cannot be dragged out of the Faculty panel.
		MainTools.setFloatable(false);
		
		// Toolbar Buttons
		ToolbarButton SelectAllTool = new ToolbarButton(new ImageIcon(cl.getResource("images/ListSelectAll.GIF")),"Select All",25,25);
		SelectAllTool.addActionListener(new ActionListener()
			{public void actionPerformed(ActionEvent evt){onSelectAll();}});
		
		ToolbarButton SelectNoneTool = new ToolbarButton(new ImageIcon(cl.getResource("images/ListSelectNone.GIF")),"Select None",25,25);
		SelectNoneTool.addActionListener(new ActionListener()
			{public void actionPerformed(ActionEvent evt){onSelectNone();}});
		
		ToolbarButton SelectCurrentTool = new ToolbarButton(new ImageIcon(cl.getResource("images/ListSelectCurrent.GIF")),"Select Professors in the Schedule",25,25);
		SelectCurrentTool.addActionListener(new ActionListener()
			{public void actionPerformed(ActionEvent evt){onSelectCurrent();}});
		
		// Add the buttons
		MainTools.add(SelectAllTool);
		MainTools.add(SelectNoneTool);
		MainTools.add(SelectCurrentTool);
	}
	
	// Print cards
	public void onPrintCards()
	{
		// Collects the professors whose rows are selected. This works because row i and faculty
		// index i name the same professor.
		ArrayList<Professor> facultyInSchedule = new ArrayList<Professor>();
		
		for (int i=0; i<faculty.size(); i++)
			if (ProfessorDisplay.isSelectedIndex(i))
				facultyInSchedule.add(faculty.get(i));
		
		// With nothing selected, the user is warned and the printer dialog is never opened.
		if (facultyInSchedule.size() <= 0)
		{
			Message("Please select the faculty members.","Select Faculty",JOptionPane.WARNING_MESSAGE);
			return;
		}
		
		PrinterJob pj=PrinterJob.getPrinterJob();
        // printDialog returns false when the user cancels, in which case nothing is built or
        // printed.
        if(pj.printDialog())
        {
			try
			{
				// These fallbacks repeat the initial values of the page layout fields.
				double xoff = 0.5;
				double yoff = 0.5;
				double h = 4.75;
				double w = 7.5;
				
				try
				{
					// Each field is parsed on its own, so one bad entry falls back to its default
					// without affecting the others. For example, "abc" in X Offset gives 0.5.
					xoff = Double.parseDouble(xOffsetText.getText());  
				}
				catch (Exception e)
				{
					xoff = 0.5;
				}
				try
				{
					yoff = Double.parseDouble(yOffsetText.getText());  
				}
				catch (Exception e)
				{
					yoff = 0.5;
				}
				try
				{
					h = Double.parseDouble(HeightText.getText());  
				}
				catch (Exception e)
				{
					h = 4.75;
				}
				try
				{
					w = Double.parseDouble(WidthText.getText());  
				}
				catch (Exception e)
				{
					w = 7.5;
				}
				
				// The argument order must match the ScheduleCardPrinter constructor exactly. The
				// three title choices go in as combo indices, not text.
				ScheduleCardPrinter scp = new ScheduleCardPrinter(
						facultyInSchedule,parent,
						includeSectionNumbers.isSelected(),
						includeTimeslots.isSelected(),
						includeTentativeCourses.isSelected(),
						includeHourMarkers.isSelected(),
						xoff,yoff,h,w,
						OfficeHourColor,
						CourseColor,
						DaysAndTimesColor,
						TimeDivisionsColor,
						OfficeHourFontColor,
						CourseFontColor,
						DaysAndTimesFontColor,
						LeftTitle.getSelectedIndex(),
						CenterTitle.getSelectedIndex(),
						RightTitle.getSelectedIndex());
				
                // The printer object is attached to the job and then printed, using the settings
                // chosen in the print dialog.
                pj.setPrintable(scp);
                pj.print();
            }
			catch (PrinterException e)
			{
				Message("There was a printing error during this print job.  It is possible \n"+
						"that some schedule cards may not have been printed.","Printing Error",JOptionPane.WARNING_MESSAGE);
			}
        }
	}
	
	// Close the form
	public void onClose()
	{
		// dispose closes the dialog and releases its window resources.
		dispose();
	}
	
	// Select all the items in the list
	public void onSelectAll()
	{
		// addSelectionInterval adds to any existing selection and covers rows 0 through size minus
		// 1, which is every professor.
		ProfessorDisplay.addSelectionInterval(0,faculty.size()-1);
	}
	
	// Clear the selections
	public void onSelectNone()
	{
		// Removes every selection in the list.
		ProfessorDisplay.clearSelection();
	}
	
	// Select the items that are included in the schedule data
	public void onSelectCurrent()
	{
		ScheduleObject so;
		OfficeHourObject soh;
		// Holds one flag per faculty index. The loop below clears the flags explicitly, although
		// new boolean arrays already start false.
		boolean selfacbool[] = new boolean[faculty.size()];
		
		for (int i=0; i<faculty.size(); i++)
			selfacbool[i] = false;
		
		// indexOf uses equals to find each professor's position in the sorted copy. A professor
		// who appears many times only sets the same flag again.
		for (int i=0; i<parent.officehours.size(); i++)
		{
			soh = parent.officehours.get(i);
			selfacbool[faculty.indexOf(soh.prof)] = true;
		}

		// Professors with scheduled entries are flagged the same way as those with office hours,
		// so either kind of entry selects them.
		for (int i=0; i<parent.schedule.size(); i++)
		{
			so = parent.schedule.get(i);
			selfacbool[faculty.indexOf(so.prof)] = true;
		}
		
		// The flags are counted first so the index array can be sized exactly. For example, flags
		// false, true, false, true give a count of 2 and then inds of 1 and 3, in ascending order.
		int count = 0;
		for (int i=0; i<faculty.size(); i++)
			if (selfacbool[i]) count++;
			 
		int[] inds = new int[count];
		int pos = 0;
		for (int i=0; i<faculty.size(); i++)
		{
			if (selfacbool[i])
			{
				inds[pos] = i;
				pos++;
			}
		}
		
		// setSelectedIndices replaces any earlier selection instead of adding to it.
		ProfessorDisplay.setSelectedIndices(inds);
	}
	
	//
	// Display a message dialog
	//
    public void Message(String message, String title, int icon)
    {
        // Shows a modal message centered over this dialog, with the given icon type, such as a
        // warning.
        JOptionPane.showMessageDialog(this, message, title, icon);
    }	
}
