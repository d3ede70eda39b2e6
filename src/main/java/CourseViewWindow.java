/*
 * Shows the schedule's courses in a selectable list beside a CourseViewSchedulePanel drawing,
 * inside an internal frame owned by an AcademicScheduler. setupCourseList reads parent.schedule
 * and fills the list model together with a parallel list: schedule in individual-class mode,
 * courses in grouped mode, as picked from the View menu. valueChanged maps the selected rows back
 * through that parallel list into selectedschedule or selectedcourses. The panel is given this
 * frame when it is built. It is redrawn with updateImage after setup, after a mode or overlap
 * change, after a selection change and after update.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings("serial")
public class CourseViewWindow
	extends JInternalFrame
	implements InternalFrameListener, MouseListener, ListSelectionListener
{
	
	/**
	 * Used to load the menu icon images as classpath resources.
	 */
	public ClassLoader cl = getClass().getClassLoader();
	
	private JToolBar CourseTools;
	
	private CourseViewWindow thisframe = this;
	private AcademicScheduler parent = null;
	private CourseViewSchedulePanel CourseTimeDisplay = null;
	
	private JMenuBar MainMenu;
	private JList CourseDisplayList;
	private DefaultListModel CourseModel;
	
	/**
	 * False gives one row per distinct course; true gives one row per class section.
	 */
	public boolean viewIndividualCourses = false;
	/**
	 * The value 2 goes with "Highlight Any Overlap" and 3 to 6 with the "up to N" items of the
	 * Overlap Marks menu; it starts as 2 to match that menu's initially checked item.
	 */
	public int overlapDrawType = 2;
	
	private JMenuItem view_IndividualClasses;
	private JMenuItem view_GroupedCourses;
	
	private JMenuItem over_Single;
	private JMenuItem over_Three;
	private JMenuItem over_Four;
	private JMenuItem over_Five;
	private JMenuItem over_Six;
	
	/**
	 * In individual mode, row i of the list is schedule.get(i); setupCourseList rebuilds both
	 * together so the indexes stay aligned.
	 */
	public ArrayList<ScheduleObject> schedule = new ArrayList<ScheduleObject>();
	/**
	 * In grouped mode, row i of the list is courses.get(i), kept aligned the same way as schedule.
	 */
	public ArrayList<Course> courses = new ArrayList<Course>();
	
	/**
	 * Rebuilt on every selection change; only the list for the current mode gets entries, and the
	 * other is left empty.
	 */
	public ArrayList<ScheduleObject> selectedschedule = new ArrayList<ScheduleObject>();
	public ArrayList<Course> selectedcourses = new ArrayList<Course>();
	
	private Clipboard clipboard;
	
	public CourseViewWindow(AcademicScheduler as)
	{
		this.parent = as;
		ClassViewSetup();
	}
	
	public void ClassViewSetup()
	{
		setTitle("Class / Course Viewer");
		setFrameIcon(null);
		setResizable(true);
		setClosable(true);
		setMaximizable(true);
		setIconifiable(true);
		addInternalFrameListener(this);
		
		createMenu();
		createCourseToolBar();
		
		// Built before the layout code because it is placed into CourseTimeDisplayPanel below.
		CourseTimeDisplay = new CourseViewSchedulePanel(parent, thisframe);
		
		CourseModel = new DefaultListModel();
		CourseDisplayList = new JList(CourseModel);
		CourseDisplayList.addListSelectionListener(this);
		CourseDisplayList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JScrollPane CourseScrollPane = new JScrollPane(CourseDisplayList);
		CourseScrollPane.setPreferredSize(new Dimension(300, 300));
		
		// The scroll pane is added here and again to CourseListSide below; a Swing component has one
		// parent, so the later add moves it into the split pane.
		setLayout(new BorderLayout());
		add(CourseScrollPane, BorderLayout.CENTER);
		
		// Fills the list before the first updateImage call, so the initial drawing sees the
		// current schedule.
		setupCourseList();
		
		// Lay out Course List
		JPanel CourseListSide = new JPanel();
		CourseListSide.setLayout(new BorderLayout());
		CourseListSide.add(CourseTools, BorderLayout.NORTH);
		CourseListSide.add(CourseScrollPane, BorderLayout.CENTER);
		
		// Lay out Course Time Display
		JPanel CourseTimeDisplayPanel = new JPanel();
		CourseTimeDisplayPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		CourseTimeDisplayPanel.setLayout(new BorderLayout());
		CourseTimeDisplayPanel.add(CourseTimeDisplay, BorderLayout.CENTER);
		JPanel CourseTimeSide = new JPanel();
		CourseTimeSide.setLayout(new BorderLayout());
		CourseTimeSide.add(CourseTimeDisplayPanel, BorderLayout.CENTER);
		
		// Display Course List & Time Display
		JSplitPane wholePane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		wholePane.setRightComponent(CourseListSide);
		wholePane.setLeftComponent(CourseTimeSide);
		// Gives the schedule drawing on the left about 500 pixels before the course list starts.
		wholePane.setDividerLocation(500);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(wholePane, BorderLayout.CENTER);
		
		// Display Menu
		this.setJMenuBar(MainMenu);
		
		// Build Picture
		CourseTimeDisplay.updateImage();
		
		try
		{
			// Under a headless environment this throws HeadlessException, which leaves clipboard
			// null.
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			clipboard = toolkit.getSystemClipboard();
		}
		catch (HeadlessException hex)
		{
			clipboard = null; // no system clipboard without a graphics environment
		}
	}
	
	public void setupCourseList()
	{
		// Clearing first keeps rows from piling up when this runs again from a menu action or
		// update.
		CourseModel.clear();
		if (viewIndividualCourses)
		{
			// IDEA:  Run through each ScheduleObject - if linked but not the main course, then ignore it.  At end, resort (with simple exchange sort).
			schedule = new ArrayList<ScheduleObject>();
			for (int i=0;i<parent.schedule.size();i++)
			{
				// Keeps objects that are not linked plus the main object of each linked set, so a
				// linked set shows up as one row.
				if (!parent.schedule.get(i).isLinked() || parent.schedule.get(i).isMainCourse()) { schedule.add(parent.schedule.get(i)); }
			}
			
			// Sort - Yea this is a pretty bad hack... but it's straight forward and should work... I think...
			for (int i=1;i<schedule.size();i++)
			{
				// Adjacent exchange sort on the text form: each pass carries the largest remaining
				// key to the end, so pass i can stop i places early. For keys C, A, B: pass 1
				// gives A, C, B then A, B, C; pass 2 compares only the first pair.
				// String.compareTo is case-sensitive, so uppercase sorts before lowercase.
				for (int j=0;j<schedule.size()-i;j++)
				{
					if (schedule.get(j).toShortStringCourseSection().compareTo(schedule.get(j+1).toShortStringCourseSection()) > 0)
					{
						ScheduleObject temp = schedule.get(j);
						schedule.set(j, schedule.get(j+1) );
						schedule.set(j+1, temp);
					}
				}
			}
			
			for (int i=0;i<schedule.size();i++)
			{
				// Row text is the course section followed by the professor in parentheses; it is
				// added in sorted order, so row index equals schedule index.
				CourseModel.addElement( (schedule.get(i).toShortStringCourseSection()) + "  (" + schedule.get(i).prof.toDesString() + ")" );
			}
		}
		else
		{
			courses = new ArrayList<Course>();
			for (int i=0;i<parent.schedule.size();i++)
			{
				if (!parent.schedule.get(i).isLinked() || parent.schedule.get(i).isMainCourse())
				{
					// Scan for course already in the list... if not found, add it...
					boolean found = false;
					for (int j=0;j<courses.size();j++)
					{
						// Course.equals decides duplicates, so a course with several sections is
						// kept once, at its first occurrence in parent.schedule.
						if (courses.get(j).equals(parent.schedule.get(i).course)) { found = true; }
					}
					if (!found) { courses.add(parent.schedule.get(i).course); }
				}
			}
			// Sort - Yea this is a pretty bad hack... but it's straight forward and should work... I think...
			for (int i=1;i<courses.size();i++)
			{
				for (int j=0;j<courses.size()-i;j++)
				{
					if (courses.get(j).toShortDisplayString().compareTo(courses.get(j+1).toShortDisplayString()) > 0)
					{
						Course temp = courses.get(j);
						courses.set(j, courses.get(j+1) );
						courses.set(j+1, temp);
					}
				}
			}
			for (int i=0;i<courses.size();i++)
			{
				// Rows are added in the sorted order of courses, which keeps row i tied to
				// courses.get(i) for valueChanged.
				CourseModel.addElement( courses.get(i).toShortDisplayString() );
			}
		}
	}
	
	private void createMenu()
	{
		MainMenu = new JMenuBar();
		JMenu ViewMenu = new JMenu("View");
		ViewMenu.setMnemonic('V');
		
		// Starts unchecked (blank icon) while Courses starts checked, matching
		// viewIndividualCourses being false.
		view_IndividualClasses = new JMenuItem("Individual Classes", new ImageIcon(cl.getResource("images/empty.gif")));
		view_IndividualClasses.setMnemonic('I');
		view_IndividualClasses.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent evt)
			{
				// Switching mode rebuilds the rows, so earlier selected row numbers no longer
				// refer to the same entries.
				viewIndividualCourses = true;
				view_IndividualClasses.setIcon(new ImageIcon(cl.getResource("images/CheckSyntax.GIF")));
				view_GroupedCourses.setIcon(new ImageIcon(cl.getResource("images/empty.gif")));
				setupCourseList();
				CourseTimeDisplay.updateImage();
			}
		} );
		
		// Starts with the check icon, since grouped mode is the initial view.
		view_GroupedCourses = new JMenuItem("Courses", new ImageIcon(cl.getResource("images/CheckSyntax.GIF")));
		view_GroupedCourses.setMnemonic('C');
		view_GroupedCourses.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent evt)
			{
				viewIndividualCourses = false;
				view_IndividualClasses.setIcon(new ImageIcon(cl.getResource("images/empty.gif")));
				view_GroupedCourses.setIcon(new ImageIcon(cl.getResource("images/CheckSyntax.GIF")));
				setupCourseList();
				CourseTimeDisplay.updateImage();
			}
		} );
		
		JMenu OverlapMenu = new JMenu("Overlap Marks");
		OverlapMenu.setMnemonic('O');
		
		// Starts checked to match the initial overlapDrawType of 2.
		over_Single = new JMenuItem("Highlight Any Overlap", new ImageIcon(cl.getResource("images/CheckSyntax.GIF")));
		over_Single.setMnemonic('A');
		over_Single.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent evt)
			{
				overlapDrawType = 2;
				// Every overlap item is blanked before the chosen one gets the check icon, so
				// exactly one shows as active.
				clearOverlapSelection();
				over_Single.setIcon(new ImageIcon(cl.getResource("images/CheckSyntax.GIF")));
				CourseTimeDisplay.updateImage();
			}
		} );
		
		over_Three = new JMenuItem("Highlight up to 3 Overlapping Classes", new ImageIcon(cl.getResource("images/empty.gif")));
		over_Three.setMnemonic('3');
		over_Three.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent evt)
			{
				overlapDrawType = 3;
				clearOverlapSelection();
				over_Three.setIcon(new ImageIcon(cl.getResource("images/CheckSyntax.GIF")));
				CourseTimeDisplay.updateImage();
			}
		} );
		
		over_Four = new JMenuItem("Highlight up to 4 Overlapping Classes", new ImageIcon(cl.getResource("images/empty.gif")));
		over_Four.setMnemonic('4');
		over_Four.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent evt)
			{
				overlapDrawType = 4;
				clearOverlapSelection();
				over_Four.setIcon(new ImageIcon(cl.getResource("images/CheckSyntax.GIF")));
				CourseTimeDisplay.updateImage();
			}
		} );
		
		over_Five = new JMenuItem("Highlight up to 5 Overlapping Classes", new ImageIcon(cl.getResource("images/empty.gif")));
		over_Five.setMnemonic('5');
		over_Five.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent evt)
			{
				overlapDrawType = 5;
				clearOverlapSelection();
				over_Five.setIcon(new ImageIcon(cl.getResource("images/CheckSyntax.GIF")));
				CourseTimeDisplay.updateImage();
			}
		} );
		
		over_Six = new JMenuItem("Highlight up to 6 Overlapping Classes", new ImageIcon(cl.getResource("images/empty.gif")));
		over_Six.setMnemonic('6');
		over_Six.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent evt)
			{
				overlapDrawType = 6;
				clearOverlapSelection();
				over_Six.setIcon(new ImageIcon(cl.getResource("images/CheckSyntax.GIF")));
				CourseTimeDisplay.updateImage();
			}
		} );
		
		ViewMenu.add(view_GroupedCourses);
		ViewMenu.add(view_IndividualClasses);
		
		OverlapMenu.add(over_Single);
		OverlapMenu.add(over_Three);
		OverlapMenu.add(over_Four);
		OverlapMenu.add(over_Five);
		OverlapMenu.add(over_Six);
		
		MainMenu.add(ViewMenu);
		MainMenu.add(OverlapMenu);
	}
	
	/**
	 * Shared by all five overlap actions; it must run before the chosen item's icon is set, or
	 * that icon would be blanked again.
	 */
	private void clearOverlapSelection()
	{
		over_Single.setIcon(new ImageIcon(cl.getResource("images/empty.gif")));
		over_Three.setIcon(new ImageIcon(cl.getResource("images/empty.gif")));
		over_Four.setIcon(new ImageIcon(cl.getResource("images/empty.gif")));
		over_Five.setIcon(new ImageIcon(cl.getResource("images/empty.gif")));
		over_Six.setIcon(new ImageIcon(cl.getResource("images/empty.gif")));
	}
	
	private void createCourseToolBar()
	{
		CourseTools = new JToolBar("Course");
		CourseTools.setFloatable(false);
		CourseTools.add(new JLabel("   Courses / Classes   "));
	}
	
	///// InternalFrameListener (interface) methods
	
	public void internalFrameActivated(InternalFrameEvent e)
	{
	}
	
	public void internalFrameClosed(InternalFrameEvent e)
	{
	}
	
	public void internalFrameClosing(InternalFrameEvent e)
	{
	}
	
	public void internalFrameDeactivated(InternalFrameEvent e)
	{
	}
	
	public void internalFrameDeiconified(InternalFrameEvent e)
	{
	}
	
	public void internalFrameIconified(InternalFrameEvent e)
	{
	}
	
	public void internalFrameOpened(InternalFrameEvent e)
	{
	}
	
	//// MouseListener (interface) methods
	
	public void mouseClicked(MouseEvent e)
	{
	}
	
	public void mouseEntered(MouseEvent e)
	{
	}
	
	public void mouseExited(MouseEvent e)
	{
	}
	
	public void mousePressed(MouseEvent e)
	{
	}
	
	public void mouseReleased(MouseEvent e)
	{
	}
	
	public void update()
	{
		ArrayList<String> selectedStrings = new ArrayList<String>();
		ArrayList<Integer> remainingSelectedIndicies = new ArrayList<Integer>();
		// Selected row texts are saved instead of indexes, because setupCourseList renumbers the
		// rows.
		int[] selind = CourseDisplayList.getSelectedIndices();
		for (int i=0;i<selind.length;i++)
		{
			selectedStrings.add((String)CourseDisplayList.getModel().getElementAt(selind[i]));
		}
		// Reset - This routine actually updates the courses list
		setupCourseList();
		// Rebuild list of selected indicies.
		for (int i=0;i<selectedStrings.size();i++)
		{
			for (int j=0;j<CourseDisplayList.getModel().getSize();j++)
			{
				String teststr1 = (String)CourseDisplayList.getModel().getElementAt(j);
				String teststr2 = selectedStrings.get(i);
				// Matching ignores case, and every row equal to a saved text is reselected, so
				// rows with the same text are all selected, while entries no longer in the
				// schedule stay unselected. With saved "CS 101" and new rows "CS 100", "cs 101",
				// row 1 is reselected.
				if (teststr1.equalsIgnoreCase(teststr2))
				{
					remainingSelectedIndicies.add(new Integer(j));
				}
			}
		}
		// When nothing matches, setSelectedIndices is not called at all.
		if (remainingSelectedIndicies.size() > 0)
		{
			int[] remselind = new int[ remainingSelectedIndicies.size() ];
			for (int i=0;i<remainingSelectedIndicies.size();i++)
			{
				remselind[i] = remainingSelectedIndicies.get(i).intValue();
			}
			// Setting the selection fires a list selection event, so valueChanged rebuilds
			// selectedschedule or selectedcourses from the new rows.
			CourseDisplayList.setSelectedIndices(remselind);
		}
		CourseTimeDisplay.updateImage();
	}
	
	public void valueChanged(ListSelectionEvent e)
	{
		selectedschedule = new ArrayList<ScheduleObject>();
		selectedcourses = new ArrayList<Course>();
		if (viewIndividualCourses)
		{
			int[] selind = CourseDisplayList.getSelectedIndices();
			for (int i=0;i<selind.length;i++)
			{
				// A row index can be used directly in schedule, since the model was filled from
				// schedule in the same order.
				selectedschedule.add(schedule.get(selind[i]));
			}
		}
		else
		{
			int[] selind = CourseDisplayList.getSelectedIndices();
			for (int i=0;i<selind.length;i++)
			{
				// In grouped mode the row index points into courses, filled in the same order as
				// the model.
				selectedcourses.add(courses.get(selind[i]));
			}
		}
		
		// Redraws so the panel reflects the new selection lists.
		CourseTimeDisplay.updateImage();
	}
	
}
