import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

/**
 * <p>Title: Academic Scheduler </p>
 * <p>Description: Class scheduling utiltity for departments for used in the final step
 *                 of generating the schedule.</p>
 */



public class AcademicScheduler extends JFrame implements WindowListener {
	
	private static String VersionNum = "1.8.3";
	private static String copyDate = "2008-2019";
	
	public JDesktopPane desk;//the desktop for child frames.
	public ClassLoader cl = getClass().getClassLoader();///the basis for loading images.

	private String progtitle = "Academic Scheduler";//Name of the Program
	private String schedulefilename = "";//Filename of the current Schedule
	private String schedulefilenamePath = "";//Path of the Filename of the current Schedule
	private AcademicScheduler thisframe = this;//Reference to this frame
	
	private static boolean catchallexceptions = true;//Catch exceptions??
	
	private JToolBar MainTools;//The Menu Toolbar
	private JMenuBar MainMenu;//The Main Menu

	private FacultyList facultyList;//The Main Selection List

	public ArrayList<Professor> faculty = new ArrayList<Professor>();//the List of Professors
	public ArrayList<Room> rooms = new ArrayList<Room>();//the List of Rooms
	public ArrayList<TimeSlot> times = new ArrayList<TimeSlot>();//the List of Timeslots
	public ArrayList<Course> courses = new ArrayList<Course>();//the List of Courses
	public ArrayList<ScheduleObject> schedule = new ArrayList<ScheduleObject>();//the Schedule
	public ArrayList<OfficeHourObject> officehours = new ArrayList<OfficeHourObject>();//the List of Office Hours
	public String ScheduleDescription = "";//The Schedule Description to be put on reports.
	public ScheduleObject TempScheduleObject = null;//Scheduled Object to be used for transfer between windows and frames.

	private int frameCount = 1;//Frame Count used to properly place frames on the desktop.
	private boolean changemade = false;//if a change is made, flag it because the schedule has to be saved.
	
	public Room Office;//The room used to mark offices.

	// Debug message printing convenience method.
	public void debugMessage (String s){
		JOptionPane.showMessageDialog(this, s, "Debug", JOptionPane.INFORMATION_MESSAGE);
	}
	// Displays messages in a consistent manner.
	public void Message (String s, String title){
		Message (s, title, JOptionPane.INFORMATION_MESSAGE);
	}	
	// Overload of method Message to include message type information
	public void Message (String s, String title, int icon){
			JOptionPane.showMessageDialog(this, s, title, icon);
	}

	public AcademicScheduler(String filename) {
		
		//// Load in the L&F Information
		try{
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        }catch (Exception e) {e.printStackTrace();}
		
		facultyList = new FacultyList(this);//Creates the list of faculty
		updateTitle();
		
		this.addWindowListener(this);

		Office = new Room();
		Office.setOffice(true);
		
	  	createMenu();//Create the Main Menu
		createToolBar();//Create the Main Toolbar

		//icons
		setIconImage((new ImageIcon(cl.getResource("images/ProgramIcon.GIF"))).getImage());
		

		desk = new JDesktopPane();//Create the Desktop Pane
		desk.setDesktopManager(new DesktopMgr());
		desk.setBackground(MainMenu.getBackground());
		desk.setBorder(new BevelBorder(BevelBorder.LOWERED));
		
	  	this.setJMenuBar(MainMenu);//adds the Menu Bar
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(MainTools, BorderLayout.NORTH);//adds the toolbars
		this.getContentPane().add(desk, BorderLayout.CENTER);//adds the desktop
		
		
		if (filename != null)
			onFileOpen (filename);//open the file given on the command line
	}
	
	/**
	 * Sort the faculty. 
	 */	
	public void sortFaculty () {
		for (int i=1; i<faculty.size(); i++) {
			for (int j=0; j<faculty.size()-i;j++) {
				if (Professor.less(faculty.get(j+1), faculty.get(j))) {
					Professor temp = faculty.get(j+1);
					faculty.set(j+1,faculty.get(j));
					faculty.set(j,temp);
				}			
			}
		}
	}//sortFaculty
	
	/**
	 * Sort the courses
	 */	
	public void sortCourses() {
		for (int i=1; i<courses.size(); i++) {
			for (int j=0; j<courses.size()-i;j++) {
				if (Course.less(courses.get(j+1),courses.get(j))) {
					Course temp = courses.get(j+1);
					courses.set(j+1,courses.get(j));
					courses.set(j,temp);
				}			
			}
		}
	}//sortCourses
	
/**
 * createMenu()
 *
 * Settup the menu system
 *
 */
	private void createMenu() {//create the Menu bar
		this.MainMenu = new JMenuBar();
		JMenu FileMenu = new JMenu("File");
		FileMenu.setMnemonic('F');		
		JMenu WindowMenu = new JMenu("Window");
		WindowMenu.setMnemonic('W');
		JMenu HelpMenu = new JMenu("Help");
		HelpMenu.setMnemonic('H');		
		JMenu EditMenu = new JMenu("Edit");
		EditMenu.setMnemonic('E');
		JMenu ViewMenu = new JMenu("View");
		ViewMenu.setMnemonic('V');

		////////file menu
		JMenu file_newMenuItem = new JMenu("New");
		file_newMenuItem.setMnemonic('N');
		file_newMenuItem.setIcon(new ImageIcon(cl.getResource("images/FileNewImage.GIF")));
		
		JMenuItem new_ClearAllDatabasesMenuItem = new JMenuItem("Clear All Databases...");
		new_ClearAllDatabasesMenuItem.setMnemonic('A');
		new_ClearAllDatabasesMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onClearAllData();
			}
		});	
		
		JMenuItem new_ClearScheduleMenuItem = new JMenuItem("Clear Schedule...");
		new_ClearScheduleMenuItem.setMnemonic('S');
		new_ClearScheduleMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onClearSchedule();
			}
		});	
		
		JMenuItem new_ClearOfficeHoursMenuItem = new JMenuItem("Clear Office Hours...");
		new_ClearOfficeHoursMenuItem.setMnemonic('O');
		new_ClearOfficeHoursMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onClearOfficeHours();
			}
		});	
		
		JMenuItem new_ClearScheduleAndOfficeHoursMenuItem = new JMenuItem("Clear Schedule and Office Hours...");
		new_ClearScheduleAndOfficeHoursMenuItem.setMnemonic('C');
		new_ClearScheduleAndOfficeHoursMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onClearScheduleAndOfficeHours();
			}
		});				
		
		file_newMenuItem.add(new_ClearScheduleAndOfficeHoursMenuItem);
		file_newMenuItem.addSeparator();
		file_newMenuItem.add(new_ClearScheduleMenuItem);
		file_newMenuItem.add(new_ClearOfficeHoursMenuItem);
		file_newMenuItem.addSeparator();
		file_newMenuItem.add(new_ClearAllDatabasesMenuItem);
		
		
		JMenuItem file_openMenuItem = new JMenuItem("Open...",
												new ImageIcon(cl.getResource("images/FileOpenImage.GIF")));
		file_openMenuItem.setMnemonic('O');
		file_openMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
		file_openMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onFileOpen();
			}
		});

		JMenuItem file_saveMenuItem = new JMenuItem("Save",
												new ImageIcon(cl.getResource("images/FileSaveImage.GIF")));
		file_saveMenuItem.setMnemonic('S');
		file_saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
		file_saveMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onFileSave();
			}
		});


		JMenuItem file_saveasMenuItem = new JMenuItem("Save As...",
											new ImageIcon(cl.getResource("images/FileSaveAsImage.GIF")));
		file_saveasMenuItem.setMnemonic('a');
		file_saveasMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK));
		file_saveasMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onFileSaveAs();
			}
		});
		
		JMenuItem exportScheduleByCourseMenuItem = new JMenuItem("Export...");
		exportScheduleByCourseMenuItem.setMnemonic('E');
		exportScheduleByCourseMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ExportScheduleByCourseOptionsPanel scop = new ExportScheduleByCourseOptionsPanel(thisframe);
				int resp = JOptionPane.showConfirmDialog(thisframe, scop, "Report Options", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
				
                if (resp == JOptionPane.YES_OPTION ) {
                	
                	int options = 0;
                	
                	if (scop.includeTentativeCourses.isSelected())
                		options += 10;
                	if (scop.useShortDesignation.isSelected())
                		options += 1;
                	if (scop.useLastName.isSelected())
                		options += 2;
                	if (scop.useFullName.isSelected())
                		options += 3;
                	if (scop.useFormalName.isSelected())
                		options += 4;
                	if (scop.TSV.isSelected())
                		options += 100;

                	ExportReportGenerator reportWindow = new ExportReportGenerator(thisframe, 5, options);
                	SaveTextFile (reportWindow.GenerateReport());
                }
			}
		});	
		
		//Edit Description
		JMenuItem edit_DescriptionMenuItem = new JMenuItem("Edit Schedule Description...");
		edit_DescriptionMenuItem.setMnemonic('D');
		edit_DescriptionMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onEditDescription();
			}
		});	

		/////////edit menu
		//Edit Timeslots
		JMenuItem edit_timeslotMenuItem = new JMenuItem("Edit Standard Timeslots...");
		edit_timeslotMenuItem.setMnemonic('T');
		edit_timeslotMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onEditTimeslots();
			}
		});

		//Edit Rooms
		JMenuItem edit_roomMenuItem = new JMenuItem("Edit Rooms...");
		edit_roomMenuItem.setMnemonic('R');
		edit_roomMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onEditRooms();
			}
		});

		//Edit Courses
		JMenuItem edit_courseMenuItem = new JMenuItem("Edit Courses...");
		edit_courseMenuItem.setMnemonic('C');
		edit_courseMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onEditCourses();
			}
		});

		//Edit Profs
		JMenuItem edit_professorMenuItem = new JMenuItem("Edit Professors...");
		edit_professorMenuItem.setMnemonic('P');
		edit_professorMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onEditProfessors();
			}
		});		

		/////////view menu		
		JMenuItem edit_NewRoomWindowMenuItem = new JMenuItem("Room Viewer...",
									new ImageIcon(cl.getResource("images/roomicon.GIF")));
		edit_NewRoomWindowMenuItem.setMnemonic('R');
		edit_NewRoomWindowMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));		
		edit_NewRoomWindowMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onNewRoomViewer();
			}
		});			
		
		JMenuItem edit_NewProfWindowMenuItem = new JMenuItem("Professor Schedule Viewer...",
									new ImageIcon(cl.getResource("images/ProfScheduleViewerIcon.GIF")));
		edit_NewProfWindowMenuItem.setMnemonic('P');
		edit_NewProfWindowMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
		edit_NewProfWindowMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onNewProfViewer();
			}
		});	

		JMenuItem edit_NewClassWindowMenuItem = new JMenuItem("Class / Course Schedule Viewer...",
									new ImageIcon(cl.getResource("images/ClassViewer.GIF")));
		edit_NewClassWindowMenuItem.setMnemonic('C');
		edit_NewClassWindowMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK));
		edit_NewClassWindowMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onNewClassViewer();
			}
		});			

		JMenuItem edit_NewLinkerWindowMenuItem = new JMenuItem("Class Linker...",
									new ImageIcon(cl.getResource("images/LinkerIcon.GIF")));
		edit_NewLinkerWindowMenuItem.setMnemonic('L');
		edit_NewLinkerWindowMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_DOWN_MASK));
		edit_NewLinkerWindowMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onNewLinkerWindow();
			}
		});			

		
		JMenuItem edit_OpenReportGeneratorMenuItem = new JMenuItem("Reports...",
									new ImageIcon(cl.getResource("images/ReportImage.GIF")));
		edit_OpenReportGeneratorMenuItem.setMnemonic('L');
		edit_OpenReportGeneratorMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onOpenReportGenerator();
			}
		});					
		
		////////window menu		
		JMenuItem window_tileMenuItem = new JMenuItem("Tile",
				new ImageIcon(cl.getResource("images/TileImage.GIF")));
		window_tileMenuItem.setMnemonic('T');
		window_tileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
		window_tileMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowTile();
			}
		});

		JMenuItem window_tile3MenuItem = new JMenuItem("Tile Three Wide",
				new ImageIcon(cl.getResource("images/TileImage3.GIF")));
		window_tile3MenuItem.setMnemonic('e');
		window_tile3MenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
		window_tile3MenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowTile3();
			}
		});
	
		JMenuItem window_iconMenuItem = new JMenuItem("Minimize All",
				new ImageIcon(cl.getResource("images/MinimizeAllImage.GIF")));
		window_iconMenuItem.setMnemonic('M');
		window_iconMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowIconize();
			}
		});
		
		JMenuItem window_RearrangeIconsMenuItem = new JMenuItem("Rearrange Icons",
				new ImageIcon(cl.getResource("images/RearrangeIconsImage.GIF")));
		window_RearrangeIconsMenuItem.setMnemonic('I');
		window_RearrangeIconsMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowRearrangeIcons();
			}
		});
		

		JMenuItem window_restoreMenuItem = new JMenuItem("Restore All",
				new ImageIcon(cl.getResource("images/RestoreAllImage.GIF")));
		window_restoreMenuItem.setMnemonic('R');
		window_restoreMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowRestore();
			}
		});

		
		JMenuItem window_cascadeMenuItem = new JMenuItem("Cascade",
				new ImageIcon(cl.getResource("images/CascadeImage.GIF")));
		window_cascadeMenuItem.setMnemonic('C');
		window_cascadeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
		window_cascadeMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowCascade();
			}
		});
		
		////////help menu
		JMenuItem helpMenuItem = new JMenuItem("Scheduler Help...",
				new ImageIcon(cl.getResource("images/HelpImage.GIF")));
		helpMenuItem.setMnemonic('H');
		helpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		helpMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onShowHelp();
			}
		});
		
		/////////File menu again
		JMenuItem ExitMenuItem = new JMenuItem("Exit",
				new ImageIcon(cl.getResource("images/RemoveImage.GIF")));
		ExitMenuItem.setMnemonic('x');
		ExitMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				windowClosing(null);
			}
		});

		//Help Menu
		JMenuItem AboutPGMenuItem = new
			JMenuItem("About the Academic Scheduler - Version " + VersionNum + "...",
					new ImageIcon(cl.getResource("images/SchAbout.PNG")));
		AboutPGMenuItem.setMnemonic('A');
		AboutPGMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onShowAbout();
			}
		});

		//// Reports menu
		JMenuItem reportCourseAssignmentsByProfessorMenuItem = new JMenuItem("Course Assignments by Professor...");
		reportCourseAssignmentsByProfessorMenuItem.setMnemonic('P');
		reportCourseAssignmentsByProfessorMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				int resp = JOptionPane.showConfirmDialog(thisframe, "Include workload calculations in the report?", "Include Workload Calculations", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (resp == JOptionPane.YES_OPTION ) {
                	new ReportGenerator(thisframe, 1, 1);
                }
                else
                if (resp == JOptionPane.NO_OPTION ) {
                	new ReportGenerator(thisframe, 1, 0);
                }
			}
		});		
		
		JMenuItem reportCourseAssignmentsByCourseMenuItem = new JMenuItem("Course Assignments by Course...");
		reportCourseAssignmentsByCourseMenuItem.setMnemonic('A');
		reportCourseAssignmentsByCourseMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				int resp = JOptionPane.showConfirmDialog(thisframe, "Include number of sections and maximum enrollmant in the report?", "Include Details", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (resp == JOptionPane.YES_OPTION ) {
                	new ReportGenerator(thisframe, 2, 1);
                }
                else
                if (resp == JOptionPane.NO_OPTION ) {
                	new ReportGenerator(thisframe, 2, 0);
                }
			}
		});		
		
		JMenuItem reportFacultyListMenuItem = new JMenuItem("Faculty List");
		reportFacultyListMenuItem.setMnemonic('F');
		reportFacultyListMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
               	new ReportGenerator(thisframe, 3, 0);
			}
		});		
		
		JMenuItem reportScheduleByProfessorMenuItem = new JMenuItem("Schedule Sorted by Professor...");
		reportScheduleByProfessorMenuItem.setMnemonic('U');
		reportScheduleByProfessorMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ScheduleByProfessorOptionsPanel spop = new ScheduleByProfessorOptionsPanel(thisframe);
				int resp = JOptionPane.showConfirmDialog(thisframe, spop, "Report Options", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                
                if (resp == JOptionPane.YES_OPTION ) {
                	
                	int options = 0;
                	
                	if (spop.includeTentativeCourses.isSelected())
                		options += 10;
                	if (spop.includeOfficeHours.isSelected())
                		options += 100;
                	if (spop.useLastName.isSelected())
                		options += 1;
                	if (spop.useFullName.isSelected())
                		options += 2;
                	if (spop.useFormalName.isSelected())
                		options += 3;

                	new ReportGenerator(thisframe, 4, options);
                }				
				
			}
		});	
		
		JMenuItem reportScheduleByRoomMenuItem = new JMenuItem("Schedule Sorted by Room...");
		reportScheduleByRoomMenuItem.setMnemonic('M');
		reportScheduleByRoomMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ScheduleByCourseOptionsPanel scop = new ScheduleByCourseOptionsPanel(thisframe);
				int resp = JOptionPane.showConfirmDialog(thisframe, scop, "Report Options", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                
                if (resp == JOptionPane.YES_OPTION ) {
                	
                	int options = 0;
                	
                	if (scop.includeTentativeCourses.isSelected())
                		options += 10;
                	if (scop.useShortDesignation.isSelected())
                		options += 1;
                	if (scop.useLastName.isSelected())
                		options += 2;
                	if (scop.useFullName.isSelected())
                		options += 3;
                	if (scop.useFormalName.isSelected())
                		options += 4;

                	new ReportGenerator(thisframe, 8, options);
                }				
				
			}
		});			
		
		JMenuItem reportScheduleOfficeHoursMenuItem = new JMenuItem("Office Hour Schedule");
		reportScheduleOfficeHoursMenuItem.setMnemonic('O');
		reportScheduleOfficeHoursMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
               	new ReportGenerator(thisframe, 7, 0);
			}
		});			
		
		JMenuItem reportScheduleByCourseMenuItem = new JMenuItem("Schedule Sorted by Course...");
		reportScheduleByCourseMenuItem.setMnemonic('E');
		reportScheduleByCourseMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ScheduleByCourseOptionsPanel scop = new ScheduleByCourseOptionsPanel(thisframe);
				int resp = JOptionPane.showConfirmDialog(thisframe, scop, "Report Options", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                
                if (resp == JOptionPane.YES_OPTION ) {
                	
                	int options = 0;
                	
                	if (scop.includeTentativeCourses.isSelected())
                		options += 10;
                	if (scop.useShortDesignation.isSelected())
                		options += 1;
                	if (scop.useLastName.isSelected())
                		options += 2;
                	if (scop.useFullName.isSelected())
                		options += 3;
                	if (scop.useFormalName.isSelected())
                		options += 4;

                	new ReportGenerator(thisframe, 5, options);
                }				
				
			}
		});			
	
		JMenuItem reportScheduleByTimeMenuItem = new JMenuItem("Schedule Sorted by Time...");
		reportScheduleByTimeMenuItem.setMnemonic('T');
		reportScheduleByTimeMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ScheduleByCourseOptionsPanel scop = new ScheduleByCourseOptionsPanel(thisframe);
				int resp = JOptionPane.showConfirmDialog(thisframe, scop, "Report Options", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                
                if (resp == JOptionPane.YES_OPTION ) {
                	
                	int options = 0;
                	
                	if (scop.includeTentativeCourses.isSelected())
                		options += 10;
                	if (scop.useShortDesignation.isSelected())
                		options += 1;
                	if (scop.useLastName.isSelected())
                		options += 2;
                	if (scop.useFullName.isSelected())
                		options += 3;
                	if (scop.useFormalName.isSelected())
                		options += 4;

                	new ReportGenerator(thisframe, 6, options);
                }
				
			}
		});			
		
		JMenuItem reportScheduleCardsMenuItem = new JMenuItem("Print Professor Schedule Cards...");
		reportScheduleCardsMenuItem.setMnemonic('C');
		reportScheduleCardsMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onPrintScheduleCards();
			}
		});			
		
		JMenuItem reportRoomScheduleCardsMenuItem = new JMenuItem("Print Room Schedule Cards...");
		reportRoomScheduleCardsMenuItem.setMnemonic('R');
		reportRoomScheduleCardsMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onPrintRoomScheduleCards();
			}
		});			
		
		JMenuItem reportScheduleChangesMenuItem = new JMenuItem("Schedule Changes...");
		reportScheduleChangesMenuItem.setMnemonic('H');
		reportScheduleChangesMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onReportChanges();
			}
		});

		JMenu ReportMenu = new JMenu("Reports");
		ReportMenu.setMnemonic('R');
		ReportMenu.add(reportFacultyListMenuItem);
		ReportMenu.addSeparator();
		ReportMenu.add(reportCourseAssignmentsByCourseMenuItem);
		ReportMenu.add(reportCourseAssignmentsByProfessorMenuItem);
		ReportMenu.addSeparator();
		ReportMenu.add(reportScheduleByCourseMenuItem);
		ReportMenu.add(reportScheduleByProfessorMenuItem);
		ReportMenu.add(reportScheduleByTimeMenuItem);
		ReportMenu.add(reportScheduleByRoomMenuItem);
		ReportMenu.addSeparator();
		ReportMenu.add(reportScheduleOfficeHoursMenuItem);
		ReportMenu.addSeparator();
		ReportMenu.add(reportScheduleCardsMenuItem);
		ReportMenu.add(reportRoomScheduleCardsMenuItem);
		ReportMenu.addSeparator();
		ReportMenu.add(reportScheduleChangesMenuItem);
		
		
        //// Create Menu
		//File Menu
        FileMenu.add(file_newMenuItem);
        FileMenu.add(file_openMenuItem);
		FileMenu.addSeparator();
        FileMenu.add(file_saveMenuItem);
        FileMenu.add(file_saveasMenuItem);
		FileMenu.addSeparator();
		FileMenu.add(exportScheduleByCourseMenuItem);
		FileMenu.addSeparator();
        FileMenu.add(ExitMenuItem);
        
		//View Menu
		ViewMenu.add(edit_NewRoomWindowMenuItem);	
		ViewMenu.add(edit_NewLinkerWindowMenuItem);
		ViewMenu.add(edit_NewProfWindowMenuItem);
		ViewMenu.add(edit_NewClassWindowMenuItem);
		
        //Edit Menu
		EditMenu.add(edit_DescriptionMenuItem);
		EditMenu.addSeparator();		
		EditMenu.add(edit_timeslotMenuItem);
		EditMenu.add(edit_roomMenuItem);
		EditMenu.add(edit_courseMenuItem);
		EditMenu.add(edit_professorMenuItem);
        
       	//Window Menu
		WindowMenu.add(window_tileMenuItem);
		WindowMenu.add(window_tile3MenuItem);
		WindowMenu.add(window_cascadeMenuItem);
		WindowMenu.addSeparator();
		WindowMenu.add(window_iconMenuItem);
		WindowMenu.add(window_restoreMenuItem);
		WindowMenu.add(window_RearrangeIconsMenuItem);
		
	 
		//Help Menu
		HelpMenu.add(helpMenuItem);
		HelpMenu.addSeparator();		
		HelpMenu.add(AboutPGMenuItem);

		//Main Menu
		MainMenu.add(FileMenu);
		MainMenu.add(EditMenu);
		MainMenu.add(ViewMenu);
		MainMenu.add(ReportMenu);
		MainMenu.add(WindowMenu);		
		MainMenu.add(HelpMenu);		
	}
/**
 * createToolBar()
 *
 * Settup the tool bar
 *
 */
	private void createToolBar() {
		this.MainTools = new JToolBar("Scheduler Tools");
		MainTools.setFloatable(false);

		ToolbarButton file_openTool = new ToolbarButton(
							new ImageIcon(cl.getResource("images/FileOpenImage.GIF")),
							"Open...", 25, 25);
		file_openTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onFileOpen();
			}
		});


		ToolbarButton file_saveTool = new ToolbarButton(
							new ImageIcon(cl.getResource("images/FileSaveImage.GIF")),
							"Save", 25, 25);
		file_saveTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onFileSave();
			}
		});

		ToolbarButton file_saveasTool = new ToolbarButton(
							new ImageIcon(cl.getResource("images/FileSaveAsImage.GIF")),
							"Save As...", 25, 25);
		file_saveasTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onFileSaveAs();
			}
		});

		ToolbarButton window_tileTool = new ToolbarButton(
							new ImageIcon(cl.getResource("images/TileImage.GIF")),
							"Tile Windows", 25, 25);
		window_tileTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowTile();
			}
		});

		ToolbarButton window_tileTool3 = new ToolbarButton(
				new ImageIcon(cl.getResource("images/TileImage3.GIF")),
				"Tile Windows Three Wide", 25, 25);
		window_tileTool3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowTile3();
			}
		});

		
		ToolbarButton window_iconTool = new ToolbarButton(
				new ImageIcon(cl.getResource("images/MinimizeAllImage.GIF")),
				"Minimize All Windows", 25, 25);
		window_iconTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowIconize();
			}
		});
				
		ToolbarButton window_rearangeIconTool = new ToolbarButton(
				new ImageIcon(cl.getResource("images/RearrangeIconsImage.GIF")),
				"Rearrange Icons",25, 25);
		window_rearangeIconTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowRearrangeIcons();
			}
		});

		
		ToolbarButton window_restoreTool = new ToolbarButton(
				new ImageIcon(cl.getResource("images/RestoreAllImage.GIF")),
				"Restore All Windows", 25, 25);
		window_restoreTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowRestore();
			}
		});
		
		ToolbarButton window_cascadeTool = new ToolbarButton(
							new ImageIcon(cl.getResource("images/CascadeImage.GIF")),
							"Cascade Windows", 25, 25);
		window_cascadeTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowCascade();
			}
		});

		
		ToolbarButton window_closeTool = new ToolbarButton(
							new ImageIcon(cl.getResource("images/CloseImage.GIF")),
							"Close Window", 25, 25);
		window_closeTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowClose();
			}
		});


		ToolbarButton window_closeAllTool = new ToolbarButton(
							new ImageIcon(cl.getResource("images/CloseAllImage.GIF")),
							"Close All Windows", 25, 25);
		window_closeAllTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowCloseAll();
			}
		});

		ToolbarButton window_closeAllExceptTool = new ToolbarButton(
							new ImageIcon(cl.getResource("images/CloseAllExceptImage.GIF")),
							"Close All Windows Except the Current Window", 25, 25);
		window_closeAllExceptTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onWindowCloseAllExcept();
			}
		});


		ToolbarButton helpTool = new ToolbarButton(
							new ImageIcon(cl.getResource("images/HelpImage.GIF")),
							"Scheduler Help",25,25);
		helpTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onShowHelp();
			}
		});


		//Edit Tools
		ToolbarButton edit_timeslotTool = new ToolbarButton(
									new ImageIcon(cl.getResource("images/timeicon.GIF")),
									"Edit Standard Timeslots...",
									 25, 25);
		edit_timeslotTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onEditTimeslots();
			}
		});


		ToolbarButton edit_roomTool = new ToolbarButton(
									new ImageIcon(cl.getResource("images/roomicon.GIF")),
									"Edit Rooms...", 25, 25);
		edit_roomTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onEditRooms();
			}
		});

		ToolbarButton edit_linkerViewTool = new ToolbarButton(
									new ImageIcon(cl.getResource("images/LinkerIcon.GIF")),
									"Open Course Linker Viewer...", 25, 25);
		edit_linkerViewTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onNewLinkerWindow();
			}
		});
		
		
		ToolbarButton edit_roomViewTool = new ToolbarButton(
									new ImageIcon(cl.getResource("images/roomicon.GIF")),
									"Open New Room Viewer...", 25, 25);
		edit_roomViewTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onNewRoomViewer();
			}
		});

		ToolbarButton edit_classViewTool = new ToolbarButton(
									new ImageIcon(cl.getResource("images/ClassViewer.GIF")),
									"Open New Class / Course Viewer...", 25, 25);
		edit_classViewTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onNewClassViewer();
			}
		});

		ToolbarButton edit_profViewTool = new ToolbarButton(
									new ImageIcon(cl.getResource("images/ProfScheduleViewerIcon.GIF")),
									"Open New Professor Schedule Viewer...", 25, 25);
		edit_profViewTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onNewProfViewer();
			}
		});
		
		
		ToolbarButton edit_reportTool = new ToolbarButton(new ImageIcon(cl.getResource("images/ReportImage.GIF")),
									"Open the Report Generator...", 25, 25);
		edit_reportTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onOpenReportGenerator();
			}
		});			
				
		ToolbarButton AboutPGTool = new ToolbarButton(new
									ImageIcon(cl.getResource("images/SchAbout.PNG")),
									"About the Academic Scheduler - Version " + VersionNum + "...",
									25, 25);
		AboutPGTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onShowAbout();
			}
		});

		//file
		MainTools.add(file_openTool);
		MainTools.add(file_saveTool);
		MainTools.add(file_saveasTool);

		MainTools.add(new JLabel(new ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));

		MainTools.add(edit_roomViewTool);
		MainTools.add(edit_linkerViewTool);
		MainTools.add(edit_profViewTool);
		MainTools.add(edit_classViewTool);

		
		MainTools.add(new JLabel(new ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));

		//window
		MainTools.add(window_tileTool);
		MainTools.add(window_tileTool3);
		MainTools.add(window_cascadeTool);

		
		MainTools.add(new JLabel(new ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));
				
		MainTools.add(window_iconTool);
		MainTools.add(window_restoreTool);
		MainTools.add(window_rearangeIconTool);
		
		MainTools.add(new JLabel(new ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));
		
		//help
		MainTools.add(helpTool);
		MainTools.add(AboutPGTool);
	}
/**
 * SetupStart()
 *
 * Settup the intial Faculty List
 *
 */
	private void SetupStart(){
		
		//Settup the frames
		facultyList.setBounds(20, 20, 600, 550);
		desk.add(facultyList, 0);

		facultyList.setVisible(true);
	}	

	@SuppressWarnings("deprecation")
	public void onNewRoomViewer(){

		//Create the New Window
		RoomWindow f = new RoomWindow(this);
		
		//Settup the frames
		f.setBounds(20*((frameCount-1) % 5), 20*((frameCount-1) % 5), 650, 550);
		desk.add(f, 0);

		f.setVisible(true);
		
		frameCount++;
	}

	@SuppressWarnings("deprecation")
	public void onNewProfViewer(){

		//Create the New Window
		ProfessorWindow f = new ProfessorWindow(this);
		
		//Settup the frames
		f.setBounds(20*((frameCount-1) % 5), 20*((frameCount-1) % 5), 650, 550);
		desk.add(f, 0);

		f.setVisible(true);
		
		frameCount++;
	}

	@SuppressWarnings("deprecation")
	public void onNewClassViewer(){

		//Create the New Window
		CourseViewWindow f = new CourseViewWindow(this);
		
		//Settup the frames
		f.setBounds(20*((frameCount-1) % 5), 20*((frameCount-1) % 5), 650, 550);
		desk.add(f, 0);

		f.setVisible(true);
		
		frameCount++;
	}

	
	public void onEditTimeslots(){
		TimeSlotEditorPanel timeslotInput = new TimeSlotEditorPanel(this);
		int resp = JOptionPane.showConfirmDialog(this, timeslotInput, "Edit Standard Timeslots", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if(resp == JOptionPane.OK_OPTION){
			times.clear();
			ArrayList<TimeSlot> timeslots = timeslotInput.timeslots;
			for(int i=0; i<timeslots.size(); i++){
				times.add(timeslots.get(i));
			}
			
			updateAllChildren();
			changeMade();
		}	
	}
	public String toDisplayStringRoomOrOffice(Room r, Professor p)
	{
		if(r.isOffice()) {
			return p.toStringOffice();
		}
		return r.toDisplayString();
		
	}
	public void onEditRooms(){	
		for(int i=0; i<rooms.size(); i++){
			rooms.get(i).inttag = i;
		}
		RoomEditorPanel roomInput = new RoomEditorPanel(this);
		int resp = JOptionPane.showConfirmDialog(this, roomInput, "Edit Rooms", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if(resp == JOptionPane.OK_OPTION){
			ArrayList<Room> newrooms = roomInput.rooms;
			boolean roomsmissing = false;
			for(int i=0; i<schedule.size(); i++){
				ScheduleObject so = schedule.get(i);
				ArrayList<Room> sorooms = new ArrayList<Room>();
				ArrayList<TimeSlot> sotimes = new ArrayList<TimeSlot>();
				for(int j=0; j<so.rooms.size(); j++){
					int roomindex = -1;
					for(int k=0; k<newrooms.size(); k++){
						if(newrooms.get(k).inttag == so.rooms.get(j).inttag){
							roomindex = k;
						}
					}
					if(so.rooms.get(j).isOffice()){
						sorooms.add(so.rooms.get(j));
						sotimes.add(so.times.get(j));
					}else if(roomindex >= 0){
						sorooms.add(newrooms.get(roomindex));
						sotimes.add(so.times.get(j));
					}else{
						roomsmissing = true;
					}	
				}
				so.rooms = sorooms;
				so.times = sotimes;
			}
			if(roomsmissing){
				Message("Some of the classes in the current schedule were in rooms that have been deleted. \n" +
							"These classes have been removed from their rooms and will need to be reallocated.", "Missing Rooms");
			}
		
			rooms = newrooms;
			updateAllRoomsOnRoomdatabaseChange();
			updateAllChildren();
			changeMade();
		}	
	}
	public void onNewLinkerWindow(){	

		//check to see if open - if it is not then update it
		boolean alreadyopen = false;
		JInternalFrame[] children = desk.getAllFrames();
		for(int i=0; i< children.length; i++){
			JInternalFrame child = children[i];
			if(child instanceof CourseLinkerWindow){
				alreadyopen = true;
				break;
			}
		}

		if(alreadyopen){
			//bring to the front;
			for(int i=0; i< children.length; i++){
				JInternalFrame child = children[i];
				if(child instanceof CourseLinkerWindow){
					child.toFront();
				}
			}
		}else{
			//Create the New Window
			CourseLinkerWindow f = new CourseLinkerWindow(this);
			
			//Settup the frames
			f.setBounds(20*((frameCount-1) % 5), 20*((frameCount-1) % 5), 650, 550);
			desk.add(f, 0);

			f.setVisible(true);
			
			frameCount++;
		}
			
	}
	// set the description of the schedule
	public void onEditDescription(){
		String resp = (String)JOptionPane.showInputDialog(
											this,
											"Description:  ",
											"Schedule Description",
											JOptionPane.INFORMATION_MESSAGE,
											null,
											null,ScheduleDescription);
		
		if ((resp != null)) {
			ScheduleDescription = (resp.trim());
			updateTitle();
			changeMade();
		}
	}
	public void onEditCourses(){	
		for(int i=0; i<courses.size(); i++){
			courses.get(i).inttag = i;
		}
		
		CourseEditorPanel courseInput = new CourseEditorPanel(this);
		int resp = JOptionPane.showConfirmDialog(this, courseInput, "Edit Courses", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if(resp == JOptionPane.OK_OPTION){
			ArrayList<Course> newcourses = courseInput.courses;
			ArrayList<ScheduleObject> newschedule = new ArrayList<ScheduleObject>();
			
			for(int i=0; i<schedule.size(); i++){
				ScheduleObject so = schedule.get(i);
				for(int j=0; j<newcourses.size(); j++){
					if(so.course.inttag == newcourses.get(j).inttag){
						so.course = newcourses.get(j);
						newschedule.add(so);
					}
				}
			}
			
			if(newschedule.size() != schedule.size()){
				Message("Some of the courses in the current schedule were deleted. \n" +
						"These courses have been removed from the schedule.", "Missing Courses");
			}
		
			courses = newcourses;
			schedule = newschedule;
			facultyList.updateCourseAndProfessorList();
			updateAllChildren();
			changeMade();
		}	
	}
	public void onEditProfessors(){	
		for(int i=0; i<faculty.size(); i++){
			faculty.get(i).inttag = i;
		}
		ProfessorEditorPanel profInput = new ProfessorEditorPanel(this);
		int resp = JOptionPane.showConfirmDialog(this, profInput, "Edit Professors", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if(resp == JOptionPane.OK_OPTION){
			ArrayList<Professor> newprofs = profInput.faculty;
			ArrayList<ScheduleObject> newschedule = new ArrayList<ScheduleObject>();
			
			for(int i=0; i<schedule.size(); i++){
				ScheduleObject so = schedule.get(i);
				for(int j=0; j<newprofs.size(); j++){
					if(so.prof.inttag == newprofs.get(j).inttag){
						so.prof = newprofs.get(j);
						newschedule.add(so);
					}
				}
			}
			
			ArrayList<OfficeHourObject> newsofficehours = new ArrayList<OfficeHourObject>();
			
			for(int i=0; i<officehours.size(); i++){
				OfficeHourObject oho = officehours.get(i);
				for(int j=0; j<newprofs.size(); j++){
					if(oho.prof.inttag == newprofs.get(j).inttag){
						oho.prof = newprofs.get(j);
						newsofficehours.add(oho);
					}
				}
			}
			
			if(newschedule.size() != schedule.size()){
				Message("Some of the professors in the current schedule were deleted. \n" +
						"These professors and the courses they were teaching \n" +
				"have been removed from the schedule.", "Missing Courses");
			}
		
			faculty = newprofs;
			schedule = newschedule;
			officehours = newsofficehours;
			facultyList.updateCourseAndProfessorList();
			updateAllChildren();
			changeMade();
		}	
	}
	public boolean addProfessor(Professor prof){
		boolean oktoadd = true;
		for(int i=0; i< faculty.size(); i++){
			if(Professor.equal(faculty.get(i), prof)){
				oktoadd = false;
			}
			if(Professor.equalShortDescription(faculty.get(i), prof)){
				oktoadd = false;
			}
		}
		if(oktoadd){
			faculty.add(prof);
			sortFaculty();
			changeMade();
		}
		
		return oktoadd;
	}
	public boolean addCourse(Course course){		
		boolean oktoadd = true;
		for(int i=0; i< courses.size(); i++){
			if(Course.equal(courses.get(i), course)){
				oktoadd = false;
			}
		}
		if(oktoadd){
			courses.add(course);
			sortCourses();
			changeMade();
		}
		
		return oktoadd;
	}
	public boolean updateProfessor(int index, Professor prof){
		boolean oktoupdate = true;
	
		for(int i=0; i< faculty.size(); i++){
			if(i != index){
				if(Professor.equal(faculty.get(i), prof)){
					oktoupdate = false;
				}
				if(Professor.equalShortDescription(faculty.get(i), prof)){
					oktoupdate = false;
				}
			}
		}
		
		if(oktoupdate){
			faculty.get(index).updateAll(prof);
			sortFaculty();
		}
		
		return oktoupdate;
	}
	public boolean updateCourse(int index, Course course){
		boolean oktoupdate = true;
		
		for(int i=0; i< courses.size(); i++){
			if(i != index){
				if(Course.equal(courses.get(i), course)){
					oktoupdate = false;
				}
			}
		}
		
		if(oktoupdate){
			courses.get(index).updateAll(course);
			sortCourses();
		}
		
		return oktoupdate;
	}
	public void deleteScheduleObject(int index){
		ScheduleObject so  = schedule.get(index);
		schedule.remove(index);

		//if it was a main course, unlink the others
		if(so.isLinked() && so.isMainCourse()){
			for(int i=0; i<schedule.size(); i++){
				if(schedule.get(i).linknumber == so.linknumber){
					schedule.get(i).linknumber = -1;
				}
			}
		}

		//if no other sub-courses remain in the link, unlink the main course
		boolean othersubs = false;
		if(so.isLinked() && !so.isMainCourse()){
			for(int i=0; i<schedule.size(); i++){
				if(schedule.get(i).linknumber == so.linknumber && schedule.get(i).isMainCourse() == false){
					othersubs = true;
				}
			}
		}
		if(othersubs == false){
			for(int i=0; i<schedule.size(); i++){
				if(schedule.get(i).linknumber == so.linknumber && schedule.get(i).isMainCourse() == true){
					schedule.get(i).linknumber = -1;
				}
			}
		}
		
		updateAllChildren();
		changeMade();
	}
	
	// Office hour queries on a given list of office hours, so older lists can be queried too.
	public ArrayList<TimeSlot> getOfficeHourList(Professor tp, ArrayList<OfficeHourObject> ohs){	
		ArrayList<TimeSlot> tempofficehours = new ArrayList<TimeSlot>();
		for(int i=0; i<ohs.size(); i++){
			OfficeHourObject thisofficehour = ohs.get(i);
			if(thisofficehour.prof.equals(tp)){
				tempofficehours.add(thisofficehour.time.clone());
			}
		}
		return tempofficehours;
	}
	public ArrayList<TimeSlot> getCombinedOfficeHourList(Professor tp, ArrayList<OfficeHourObject> ohs){
		ArrayList<TimeSlot> tempofficehours = getOfficeHourList(tp, ohs);
		if(tempofficehours.size() > 0){
			ArrayList<TimeSlot> tempofficehours2 = new ArrayList<TimeSlot>();
			for(int i=0; i<tempofficehours.size(); i++){
				TimeSlot thistimeslot = tempofficehours.get(i);
				for(int j=0; j<thistimeslot.days.length(); j++){
					TimeSlot ts = thistimeslot.clone();
					ts.days = thistimeslot.days.substring(j,j+1);
					tempofficehours2.add(ts);
				}
			}
			
			tempofficehours = tempofficehours2;
		
			boolean changemade = true;
			while(changemade){
				changemade = false;
				boolean slotschanged = true;
				if(tempofficehours.size() <= 1){
					slotschanged = false;
				}
				while(slotschanged){
					slotschanged = false;
					int j=0;
					int matchi = -1;
					int matchj = -1;
					for(int i=0; i<tempofficehours.size(); i++){
						if(matchi != -1){
							break;
						}
						for(j=i+1; j<tempofficehours.size(); j++){
							if(matchj != -1){
								break;
							}
							TimeSlot timei = tempofficehours.get(i);
							TimeSlot timej = tempofficehours.get(j);
							boolean timematch = false;
							if(timei.days.equalsIgnoreCase(timej.days)){
								if(((timei.beginTimeHr == timej.endTimeHr && 
											timei.beginTimeMin == timej.endTimeMin) || (timej.beginTimeHr == timei.endTimeHr && 
													timej.beginTimeMin == timei.endTimeMin))){
									matchi = i;
									matchj = j;
									slotschanged = true;
								}
							}
						}
					}
				
					if(slotschanged){
						if(tempofficehours.get(matchi).beginTimeHr == tempofficehours.get(matchj).endTimeHr && tempofficehours.get(matchi).beginTimeMin == tempofficehours.get(matchj).endTimeMin){
							tempofficehours.get(matchi).beginTimeHr = tempofficehours.get(matchj).beginTimeHr;
							tempofficehours.get(matchi).beginTimeMin = tempofficehours.get(matchj).beginTimeMin;
						}
						if(tempofficehours.get(matchj).beginTimeHr == tempofficehours.get(matchi).endTimeHr && tempofficehours.get(matchj).beginTimeMin == tempofficehours.get(matchi).endTimeMin){
							tempofficehours.get(matchi).endTimeHr = tempofficehours.get(matchj).endTimeHr;
							tempofficehours.get(matchi).endTimeMin = tempofficehours.get(matchj).endTimeMin;
						}
						tempofficehours.remove(matchj);
						changemade = true;
					}
				}
			}
				
		}
		return tempofficehours;
	}
	// The same queries on the current office hours.
	public ArrayList<TimeSlot> getOfficeHourList(Professor tp){	
		return getOfficeHourList(tp,this.officehours);
	}
	public ArrayList<TimeSlot> getCombinedOfficeHourList(Professor tp){	
		return getCombinedOfficeHourList(tp,this.officehours);
	}
	public ArrayList<ScheduleObject> getListForCourse(Course thiscourse){
		ArrayList<ScheduleObject> returnlist = new ArrayList<ScheduleObject>();
		for (int i=0; i < schedule.size(); i++) {
			if (schedule.get(i).course.equals(thiscourse)) {
				returnlist.add(schedule.get(i));
			}
		}
		return returnlist;		
	}
	public ArrayList<ScheduleObject> getListForRoom(Room thisroom){
		ArrayList<ScheduleObject> returnlist = new ArrayList<ScheduleObject>();
		for (int i=0; i < schedule.size(); i++) {
			boolean usesroom = false;
			ScheduleObject so = schedule.get(i);
			for (int j=0; j<so.rooms.size(); j++) {
				if (so.rooms.get(j).equal(thisroom)) {
					usesroom = true;
				}
			}
			if (usesroom) {
				returnlist.add(schedule.get(i));
			}
		}
		return returnlist;		
	}
	public ArrayList<ScheduleObject> getListForProfesor(Professor thisprof){
		ArrayList<ScheduleObject> returnlist = new ArrayList<ScheduleObject>();
		for (int i=0; i < schedule.size(); i++) {
			if (schedule.get(i).prof.equals(thisprof)) {
				returnlist.add(schedule.get(i));
			}
		}
		return returnlist;		
	}	
	public boolean ProfessorHasTentativeClasses(Professor p){
		boolean hastent = false;
		for (int i=0; i<schedule.size(); i++){
			if(schedule.get(i).prof.equals(p)){
				if(schedule.get(i).tentative == true){
					hastent = true;
				}
			}
		}
		return hastent;
	}
	public double CalculateWorkloadWithTentative(Professor p){
		return CalculateWorkloadGeneral(p, true);
	}
	
	public double CalculateWorkload(Professor p){
		return CalculateWorkloadGeneral(p, false);
	}
	
	public double CalculateWorkloadGeneral (Professor p, boolean wt) {
		
		double courseworkload = 0;
		double labworkload = 0;
		
		int preps = 0;
		int coursehours = 0;
		int labhours = 0;
		
		ArrayList<Course> mycourses = new ArrayList<Course>();		
		ArrayList<ScheduleObject> listofclasses = new ArrayList<ScheduleObject>();
		
		for (int i=0; i<schedule.size(); i++) {
			if(schedule.get(i).prof.equals(p)){
				listofclasses.add(schedule.get(i));
			}
		}
		
		//Count preps
		for (int i=0; i<listofclasses.size(); i++) {
			if(listofclasses.get(i).course.isLab == false && (wt || !listofclasses.get(i).tentative)){
				boolean newcourse = true;
				for (int j=0; j<mycourses.size(); j++) {
					if(mycourses.get(j).equals(listofclasses.get(i).course)){
						newcourse = false;
					}
				}
				if(newcourse){
					mycourses.add(listofclasses.get(i).course);
				}
			}
			
		}
		preps = mycourses.size();
		
		//CourseHours
		for (int i=0; i<listofclasses.size(); i++) {
			if(listofclasses.get(i).course.includeCourseInWorkload && (wt || !listofclasses.get(i).tentative)){
				if (listofclasses.get(i).course.isLab) {
					if (listofclasses.get(i).course.use3PrepRule){
						labhours += listofclasses.get(i).course.workloadHours;
					}
					else{
						coursehours += listofclasses.get(i).course.workloadHours;
					}
				}
				else{
					coursehours += listofclasses.get(i).course.workloadHours;
				}
			}
			
		}
		
		courseworkload = coursehours/24.0;
		
		labworkload = 0;
		if(preps < 3){
			labworkload = labhours/28.0;
		}else{
			labworkload = labhours/24.0;
		}
		
		return courseworkload+labworkload;
	}
	
	public void windowActivated(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
	public void windowClosing(WindowEvent e) {
		if (changemade){
			int resp = JOptionPane.showConfirmDialog(this, "The schedule databases have been updated.  \n" +
				"Do you want to save your changes?", "Changes Have Been Made", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
			  if (resp == JOptionPane.YES_OPTION) {
				  onFileSave();
			  }	
			  //a dismissed prompt, a cancelled save dialog or a failed save keeps the program open
			  if (resp == JOptionPane.CLOSED_OPTION || (resp == JOptionPane.YES_OPTION && changemade)) return;
		}
		System.exit(0);
	}
	public void windowDeactivated(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}	

	private void onPrintScheduleCards() {
		if (officehours.size() == 0 && schedule.size() == 0) {
			return;
		}
		new ScheduleCardOptionsPanel(this, true);
	}

	private void onPrintRoomScheduleCards() {
		if (schedule.size() == 0) {
			return;
		}
		new RoomScheduleCardOptionsPanel(this, true);
	}

/**
 * onReportChanges() - Reports the changes between a previously saved schedule 
 * file and the current schedule.
 *
 **/
	private void onReportChanges() {
		boolean oktogo = true;
		int fileversion = 0;
		String[] ASfiles = {"sch"};
		String filename = "";
		
		JFileChooser fc;
		if (schedulefilenamePath != "")  
			fc = new JFileChooser(schedulefilenamePath);
		else  
			fc = new JFileChooser();
		
		fc.setDialogTitle("Select Pervious Schedule File");
		
		SimpleFileFilter ASFileFilter = new SimpleFileFilter(ASfiles, "Schedule Files (*.sch)");
		fc.addChoosableFileFilter(ASFileFilter);
    	fc.setFileFilter(ASFileFilter);
		
		int option = fc.showOpenDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			if (fc.getSelectedFile() != null)
				filename = fc.getSelectedFile().getPath();
			try {	
				String InStr = "";				
				BufferedReader br = new BufferedReader (new FileReader (filename));
				
				InStr = br.readLine();
				br.close();
				InStr = InStr.trim();
				
				if (InStr.startsWith("Schedule Data File  ~~~")) {
					fileversion = 0;
				}
				else
				if (InStr.startsWith("Schedule Data File 1.2.1 ~~~")) {
					fileversion = 1;
				}
				else {
					JOptionPane.showMessageDialog(this, "This does not appear to be a schedule data file.", "IO Error" , JOptionPane.WARNING_MESSAGE);	
					oktogo = false;
				}
				
				if(oktogo){
					ArrayList<Professor> oldfaculty = new ArrayList<Professor>();
					ArrayList<Room> oldrooms = new ArrayList<Room>();
					ArrayList<TimeSlot> oldtimes = new ArrayList<TimeSlot>();
					ArrayList<Course> oldcourses = new ArrayList<Course>();
					ArrayList<ScheduleObject> oldschedule = new ArrayList<ScheduleObject>();
					ArrayList<OfficeHourObject> oldofficehours = new ArrayList<OfficeHourObject>();
					String oldScheduleDescription = "";
					Room oldOffice = new Room();
					oldOffice.setOffice(true);

					int pos,oldpos;
					String sub;
					boolean done = false;
					

					//Find the schedule description
					pos = InStr.indexOf("~~~~~ Schedule Description ~~~~~");
					oldpos = pos + 32;
					pos = InStr.indexOf("~~~~~",oldpos);				
					sub = InStr.substring(oldpos, pos).trim();

					oldScheduleDescription = sub.trim();
					//Load the Faculty
					pos = InStr.indexOf("~~~~~ Faculty List ~~~~~");
					oldpos = pos + 24;
					pos = InStr.indexOf("~~~~~",oldpos);				
					sub = InStr.substring(oldpos, pos).trim();


					oldpos = 0;
					while(!done) {
						pos = sub.indexOf("~~",oldpos);
						if (pos < 0) {
							done = true;
						}
						else {
							oldpos = pos + 2;
							pos = sub.indexOf("~~",oldpos);			
							if (pos < 0) {
								done = true;
							}
							else {
								String infostr = sub.substring(oldpos-2, pos + 2).trim();
								oldfaculty.add(Professor.fromFileString(infostr));
								oldpos = pos + 2;
							}
						}
					}
					//////Load the courses
					pos = InStr.indexOf("~~~~~ Class List ~~~~~");
					oldpos = pos + 22;
					pos = InStr.indexOf("~~~~~",oldpos);				
					sub = InStr.substring(oldpos, pos).trim();

					oldpos = 0;
					done = false;
					while(!done) {
						pos = sub.indexOf("~~",oldpos);
						if (pos < 0) {
							done = true;
						}
						else {
							oldpos = pos + 2;
							pos = sub.indexOf("~~",oldpos);			
							if (pos < 0) {
								done = true;
							}
							else {
								String infostr = sub.substring(oldpos-2, pos + 2).trim();
								if(fileversion == 0) {
									oldcourses.add(Course.fromFileString_1_1_1(infostr));
								}
								else if(fileversion == 1) {
									oldcourses.add(Course.fromFileString(infostr));
								}
								
								oldpos = pos + 2;
							}
						}
					}
					//load the timeslots
					pos = InStr.indexOf("~~~~~ Timeslots ~~~~~");
					oldpos = pos + 21;
					pos = InStr.indexOf("~~~~~",oldpos);				
					sub = InStr.substring(oldpos, pos).trim();

					oldpos = 0;
					done = false;
					while(!done) {
						pos = sub.indexOf("~~",oldpos);
						if (pos < 0) {
							done = true;
						}
						else {
							oldpos = pos + 2;
							pos = sub.indexOf("~~",oldpos);			
							if (pos < 0) {
								done = true;
							}
							else {
								String infostr = sub.substring(oldpos-2, pos + 2).trim();
								oldtimes.add(TimeSlot.fromFileString(infostr) );
								oldpos = pos + 2;
							}
						}
					}

					//load the rooms
					pos = InStr.indexOf("~~~~~ Rooms ~~~~~");
					oldpos = pos + 17;
					pos = InStr.indexOf("~~~~~",oldpos);				
					sub = InStr.substring(oldpos, pos).trim();

					oldpos = 0;
					done = false;
					while(!done) {
						pos = sub.indexOf("~~",oldpos);
						if (pos < 0) {
							done = true;
						}
						else {
							oldpos = pos + 2;
							pos = sub.indexOf("~~",oldpos);			
							if (pos < 0) {
								done = true;
							}
							else {
								String infostr = sub.substring(oldpos-2, pos + 2).trim();
								oldrooms.add(Room.fromFileString(infostr));
								oldpos = pos + 2;
							}
						}
					}

					//load the schedule objects
					pos = InStr.indexOf("~~~~~ Schedule List ~~~~~");
					oldpos = pos + 25;
					pos = InStr.indexOf("~~~~~",oldpos);				
					sub = InStr.substring(oldpos, pos).trim();

					oldpos = 0;
					done = false;
					while(!done) {
						pos = sub.indexOf("~~~",oldpos);
						if (pos < 0) {
							done = true;
						}
						else {
							oldpos = pos + 3;
							pos = sub.indexOf("~~~",oldpos);			
							if (pos < 0) {
								done = true;
							}
							else {
								String infostr = sub.substring(oldpos-3, pos + 3).trim();
								oldschedule.add(ScheduleObject.fromFileString(infostr, fileversion) );
								oldpos = pos + 3;
							}
						}
					}
					// adjust the schedule objects to the loaded data
					for(int i=0; i<oldschedule.size(); i++){
						ScheduleObject so = oldschedule.get(i);
						for(int j=0; j<oldfaculty.size(); j++){
							if(Professor.equal(so.prof, oldfaculty.get(j))){
								so.prof = oldfaculty.get(j);
							}
						}
						for(int j=0; j<oldcourses.size(); j++){
							if(Course.equal(so.course, oldcourses.get(j))){
								so.course = oldcourses.get(j);
							}
						}
						for(int j=0; j<so.rooms.size(); j++){
							for(int k=0; k<oldrooms.size(); k++){
								if(Room.equal(so.rooms.get(j), oldrooms.get(k))){
									so.rooms.set(j, oldrooms.get(k));
								}
							}
							if(so.rooms.get(j).isOffice()){
								so.rooms.set(j, oldOffice);
							}
						}
					}
					
					pos = InStr.indexOf("~~~~~ Office Hour List ~~~~~");
					oldpos = pos + 28;
					pos = InStr.indexOf("~~~~~",oldpos);				
					sub = InStr.substring(oldpos, pos).trim();
					
					oldpos = 0;
					done = false;
					while(!done) {
						pos = sub.indexOf("~~~",oldpos);
						if (pos < 0) {
							done = true;
						}
						else {
							oldpos = pos + 3;
							pos = sub.indexOf("~~~",oldpos);			
							if (pos < 0) {
								done = true;
							}
							else {
								String infostr = sub.substring(oldpos-3, pos + 3).trim();
								oldofficehours.add(OfficeHourObject.fromFileString(infostr) );
								oldpos = pos + 3;
							}
						}
					}
					for(int i=0; i<oldofficehours.size(); i++){
						OfficeHourObject so = oldofficehours.get(i);
						for(int j=0; j<oldfaculty.size(); j++){
							if(Professor.equal(so.prof, oldfaculty.get(j))){
								so.prof = oldfaculty.get(j);
							}
						}
					}
					//done loading data
					
					//get current date-time 
					//figure out changes 
					String ReportString = "";
					Date now = new Date();
					ReportString += "Schedule Change Report: "+now.toString()+"\n";
					ReportString += "Old Schedule Filename: "+filename+"\n";
					if(schedulefilename.trim().equalsIgnoreCase("")) 
						ReportString += "Current Schedule Filename: [untitled]"+"\n";
					else ReportString += "Current Schedule Filename: "+schedulefilename+"\n";
					ReportString += "\n";
					
					if (!oldScheduleDescription.equals(ScheduleDescription)) 
						ReportString += "Schedule Description has changed from "+oldScheduleDescription+" to "+ScheduleDescription+"\n\n";
					String AdditionsString = "";
					String DeletionsString = "";
					String ChangesString = "";
					
					//faculty
					for(int i=0; i<faculty.size(); i++){
						Professor prof1 = faculty.get(i);
						boolean newfaculty = true;
						for(int j=0; j<oldfaculty.size(); j++){
							if(Professor.equal(prof1, oldfaculty.get(j))){
								newfaculty = false;
							}
						}
						if(newfaculty){
							AdditionsString += "     - "+prof1.toAllInfoString()+"\n";
						}
					}
					for(int i=0; i<oldfaculty.size(); i++){
						Professor prof1 = oldfaculty.get(i);
						boolean newfaculty = true;
						for(int j=0; j<faculty.size(); j++){
							if(Professor.equal(prof1, faculty.get(j))){
								newfaculty = false;
							}
						}
						if(newfaculty){
							DeletionsString += "     - "+prof1.toAllInfoString()+"\n";
						}
					}
				
					for(int i=0; i<oldfaculty.size(); i++){
						Professor prof1 = oldfaculty.get(i);
						for(int j=0; j<faculty.size(); j++){
							if(Professor.equal(prof1, faculty.get(j)) && !Professor.allequal(prof1, faculty.get(j))){
								ChangesString += "     - "+prof1.toAllInfoString()+"\n          TO  "+faculty.get(j).toAllInfoString()+"\n";
							}
						}
					}
					
					if(!DeletionsString.equals("")){
						ReportString += "Deletions from the Professor Database: \n"+DeletionsString+"\n";
					}
					if(!AdditionsString.equals("")){
						ReportString += "Additions to the Professor Database: \n"+AdditionsString+"\n";
					}
					if(!ChangesString.equals("")){
						ReportString += "Changes to the Professor Database: \n"+ChangesString+"\n";
					}
					
					//courses
					AdditionsString = "";
					DeletionsString = "";
					ChangesString = "";
					for(int i=0; i<courses.size(); i++){
						Course course1 = courses.get(i);
						boolean newcourse= true;
						for(int j=0; j<oldcourses.size(); j++){
							if(Course.equal(course1, oldcourses.get(j))){
								newcourse = false;
							}
						}
						if(newcourse){
							AdditionsString += "     - "+course1.toAllInfoString()+"\n";
						}
					}
					for(int i=0; i<oldcourses.size(); i++){
						Course course1 = oldcourses.get(i);
						boolean newcourse = true;
						for(int j=0; j<courses.size(); j++){
							if(Course.equal(course1, courses.get(j))){
								newcourse = false;
							}
						}
						if(newcourse){
							DeletionsString += "     - "+course1.toAllInfoString()+"\n";
						}
					}
					for(int i=0; i<oldcourses.size(); i++){
						Course course1 = oldcourses.get(i);
						for(int j=0; j<courses.size(); j++){
							if(Course.equal(course1, courses.get(j)) && !Course.allequal(course1, courses.get(j))){
								ChangesString += "     - "+course1.toAllInfoString()+"\n          TO  "+courses.get(j).toAllInfoString()+"\n";
							}
						}
					}
					if(!DeletionsString.equals("")){
						ReportString += "Deletions from the Course Database: \n"+DeletionsString+"\n";
					}
					if(!AdditionsString.equals("")){
						ReportString += "Additions to the Course Database: \n"+AdditionsString+"\n";
					}
					if(!ChangesString.equals("")){
						ReportString += "Changes to the Course Database: \n"+ChangesString+"\n";
					}
					
					//rooms
					AdditionsString = "";
					DeletionsString = "";
					ChangesString = "";
					for(int i=0; i<rooms.size(); i++){
						Room room1 = rooms.get(i);
						boolean newroom= true;
						for(int j=0; j<oldrooms.size(); j++){
							if(Room.equal(room1, oldrooms.get(j))){
								newroom = false;
							}
						}
						if(newroom){
							AdditionsString += "     - "+room1.toAllInfoString()+"\n";
						}
					}
					for(int i=0; i<oldrooms.size(); i++){
						Room room1 = oldrooms.get(i);
						boolean newroom = true;
						for(int j=0; j<rooms.size(); j++){
							if(Room.equal(room1, rooms.get(j))){
								newroom = false;
							}
						}
						if(newroom){
							DeletionsString += "     - "+room1.toAllInfoString()+"\n";
						}
					}
					for(int i=0; i<oldrooms.size(); i++){
						Room room1 = oldrooms.get(i);
						for(int j=0; j<rooms.size(); j++){
							if(Room.equal(room1, rooms.get(j)) && !Room.allequal(room1, rooms.get(j))){
								ChangesString += "     - "+room1.toAllInfoString()+"\n          TO  "+rooms.get(j).toAllInfoString()+"\n";
							}
						}
					}
					if(!DeletionsString.equals("")){
						ReportString += "Deletions from the Room Database: \n"+DeletionsString+"\n";
					}
					if(!AdditionsString.equals("")){
						ReportString += "Additions to the Room Database: \n"+AdditionsString+"\n";
					}
					if(!ChangesString.equals("")){
						ReportString += "Changes to the Room Database: \n"+ChangesString+"\n";
					}
					
					//timeslots
					AdditionsString = "";
					DeletionsString = "";
					ChangesString = "";
					for(int i=0; i<times.size(); i++){
						TimeSlot time1 = times.get(i);
						boolean newtime= true;
						for(int j=0; j<oldtimes.size(); j++){
							if(TimeSlot.isEqual(time1, oldtimes.get(j))){
								newtime = false;
							}
						}
						if(newtime){
							AdditionsString += "     - "+time1.toDisplayString()+"\n";
						}
					}
					for(int i=0; i<oldtimes.size(); i++){
						TimeSlot time1 = oldtimes.get(i);
						boolean newtime= true;
						for(int j=0; j<times.size(); j++){
							if(TimeSlot.isEqual(time1, times.get(j))){
								newtime = false;
							}
						}
						if(newtime){
							DeletionsString += "     - "+time1.toDisplayString()+"\n";
						}
					}
					if(!DeletionsString.equals("")){
						ReportString += "Deletions from the Timeslot Database: \n"+DeletionsString+"\n";
					}
					if(!AdditionsString.equals("")){
						ReportString += "Additions to the Timeslot Database: \n"+AdditionsString+"\n";
					}
					
					//Schedule
					AdditionsString = "";
					DeletionsString = "";
					ChangesString = "";
					for(int i=0; i<schedule.size(); i++){
						ScheduleObject so = schedule.get(i);
						boolean newscheduleobject = true;
						for(int j=0; j<oldschedule.size(); j++){
							if(so.course.equal(oldschedule.get(j).course) && so.sectionNumber == oldschedule.get(j).sectionNumber ){
								newscheduleobject = false;
							}
						}
						if(newscheduleobject){
							String thisclassstr = "";
							thisclassstr += so.toShortStringCourseSection()+" "+so.prof.shortDes+" ";
						
							if(so.times.size() > 0){
								for(int j=0; j<so.times.size(); j++){
									thisclassstr += so.times.get(j).toDisplayString12HR()+" "+toDisplayStringRoomOrOffice(so.rooms.get(j), so.prof);
									if(j<so.times.size()-1){
										thisclassstr += ", ";
									}
								}
							}else{
								thisclassstr += "TBA";
							}
							thisclassstr += ".  ";
							if(!so.subtitle.trim().equals("")){
								thisclassstr += " Subtitle: "+so.subtitle.trim();
							}
							if(so.tentative){
								thisclassstr += " (Tentative) ";
							}
							if(so.isLinked()){
								if(so.isMainCourse()){
									thisclassstr += " Main course for ";
									//turn sub-courses into a str
						            ArrayList<ScheduleObject> subcor = new ArrayList<ScheduleObject>();
									for (int j=0; j<schedule.size(); j++) {
										if(schedule.get(j).linknumber == so.linknumber && !schedule.get(j).equals(so)){
											subcor.add(schedule.get(j));
										}
									}
									for (int j=0; j<subcor.size(); j++) {
										thisclassstr += subcor.get(j).toShortStringCourseSection();
										if(j<subcor.size()-1){
											thisclassstr += ", ";
										}
									}
									thisclassstr += ". ";
								}else{
									thisclassstr += " This course is linked to the main course ";
									for (int j=0; j<schedule.size(); j++) {
										if(schedule.get(j).linknumber == so.linknumber && schedule.get(j).isMainCourse()){
											thisclassstr += schedule.get(j).toShortStringCourseSection()+".";
										}
									}
								}
							}
							AdditionsString += "     - "+thisclassstr+"\n";
						}
					}
					for(int i=0; i<oldschedule.size(); i++){
						ScheduleObject so = oldschedule.get(i);
						boolean newscheduleobject = true;
						for(int j=0; j<schedule.size(); j++){
							if(so.course.equal(schedule.get(j).course) && so.sectionNumber == schedule.get(j).sectionNumber ){
								newscheduleobject = false;
							}
						}
						if(newscheduleobject){
							String thisclassstr = "";
							thisclassstr += so.toShortStringCourseSection()+" "+so.prof.shortDes+" ";
						
							if(so.times.size() > 0){
								for(int j=0; j<so.times.size(); j++){
									thisclassstr += so.times.get(j).toDisplayString12HR()+" "+toDisplayStringRoomOrOffice(so.rooms.get(j), so.prof);
									if(j<so.times.size()-1){
										thisclassstr += ", ";
									}
								}
							}else{
								thisclassstr += "TBA";
							}
							thisclassstr += ".  ";
							if(!so.subtitle.trim().equals("")){
								thisclassstr += " Subtitle: "+so.subtitle.trim();
							}
							if(so.tentative){
								thisclassstr += " (Tentative) ";
							}
							if(so.isLinked()){
								if(so.isMainCourse()){
									thisclassstr += " Main course for ";
									//turn sub-courses into a str
						            ArrayList<ScheduleObject> subcor = new ArrayList<ScheduleObject>();
									for (int j=0; j<oldschedule.size(); j++) {
										if(oldschedule.get(j).linknumber == so.linknumber && !oldschedule.get(j).equals(so)){
											subcor.add(oldschedule.get(j));
										}
									}
									for (int j=0; j<subcor.size(); j++) {
										thisclassstr += subcor.get(j).toShortStringCourseSection();
										if(j<subcor.size()-1){
											thisclassstr += ", ";
										}
									}
									thisclassstr += ". ";
								}else{
									thisclassstr += " This course is linked to the main course ";
									for (int j=0; j<oldschedule.size(); j++) {
										if(oldschedule.get(j).linknumber == so.linknumber && oldschedule.get(j).isMainCourse()){
											thisclassstr += oldschedule.get(j).toShortStringCourseSection()+".";
										}
									}
								}
							}
							DeletionsString += "     - "+thisclassstr+"\n";
						}
					}
					for(int i=0; i<oldschedule.size(); i++){
						ScheduleObject so = oldschedule.get(i);
						for(int j=0; j<schedule.size(); j++){
							if(so.course.equal(schedule.get(j).course) && so.sectionNumber == schedule.get(j).sectionNumber){
								boolean roomtimechange = false;
								if(so.rooms.size() != schedule.get(j).rooms.size()){
									 roomtimechange = true;
								}
								if(roomtimechange == false){
									for(int k=0; k<so.rooms.size(); k++){
										boolean slotfound = false;
										for(int n=0; n<schedule.get(j).rooms.size(); n++){
											if(TimeSlot.isEqual(so.times.get(k), schedule.get(j).times.get(n)) && Room.equal(so.rooms.get(k), schedule.get(j).rooms.get(n)) ){
												slotfound = true;
											}
										}
										if(!slotfound){
											roomtimechange = true;
										}
									}
								}
								if(roomtimechange == false){
									for(int k=0; k<schedule.get(j).rooms.size(); k++){
										boolean slotfound = false;
										for(int n=0; n<so.rooms.size(); n++){
											if(TimeSlot.isEqual(so.times.get(n), schedule.get(j).times.get(k)) && Room.equal(so.rooms.get(n), schedule.get(j).rooms.get(k)) ){
												slotfound = true;
											}
										}
										if(!slotfound){
											roomtimechange = true;
										}
									}
								}
								if(!Professor.equal(so.prof, schedule.get(j).prof) ||
										so.tentative != schedule.get(j).tentative ||
										!so.subtitle.trim().equals(schedule.get(j).subtitle.trim()) ||
										so.linknumber != schedule.get(j).linknumber ||
										so.maincourse != schedule.get(j).maincourse ||
										roomtimechange
										){
									String thisclassstr = "";
									thisclassstr += so.toShortStringCourseSection()+" "+so.prof.shortDes+" ";
								
									if(so.times.size() > 0){
										for(int k=0; k<so.times.size(); k++){
											thisclassstr += so.times.get(k).toDisplayString12HR()+" "+toDisplayStringRoomOrOffice(so.rooms.get(k), so.prof);
											if(k<so.times.size()-1){
												thisclassstr += ", ";
											}
										}
									}else{
										thisclassstr += "TBA";
									}
									thisclassstr += ".  ";
									if(!so.subtitle.trim().equals("")){
										thisclassstr += " Subtitle: "+so.subtitle.trim();
									}
									if(so.tentative){
										thisclassstr += " (Tentative) ";
									}

									if(so.isLinked()){
										if(so.isMainCourse()){
											thisclassstr += " Main course for ";
											//turn sub-courses into a str
											ArrayList<ScheduleObject> subcor = new ArrayList<ScheduleObject>();
											for (int k=0; k<oldschedule.size(); k++) {
												if(oldschedule.get(k).linknumber == so.linknumber && !oldschedule.get(k).equals(so)){
													subcor.add(oldschedule.get(k));
												}
											}
											for (int k=0; k<subcor.size(); k++) {
												thisclassstr += subcor.get(k).toShortStringCourseSection();
												if(k<subcor.size()-1){
													thisclassstr += ", ";
												}
											}
											thisclassstr += ". ";
										}else{
											thisclassstr += " This course is linked to the main course ";
											for (int k=0; k<oldschedule.size(); k++) {
												if(oldschedule.get(k).linknumber == so.linknumber && oldschedule.get(k).isMainCourse()){
													thisclassstr += oldschedule.get(k).toShortStringCourseSection()+".";
												}
											}
										}
									}

									ChangesString += "     - "+thisclassstr+"\n          TO  ";
									
									thisclassstr = "";
									thisclassstr += schedule.get((j)).toShortStringCourseSection()+" "+schedule.get(j).prof.shortDes+" ";
								
									if(schedule.get(j).times.size() > 0){
										for(int k=0; k<schedule.get(j).times.size(); k++){
											thisclassstr += schedule.get(j).times.get(k).toDisplayString12HR()+" "+toDisplayStringRoomOrOffice(schedule.get(j).rooms.get(k),schedule.get(j).prof);
											if(k<schedule.get(j).times.size()-1){
												thisclassstr += ", ";
											}
										}
									}else{
										thisclassstr += "TBA";
									}
									thisclassstr += ".  ";
									if(!schedule.get(j).subtitle.trim().equals("")){
										thisclassstr += " Subtitle: "+schedule.get(j).subtitle.trim();
									}
									if(schedule.get(j).tentative){
										thisclassstr += " (Tentative) ";
									}
									
									if(schedule.get(j).isLinked()){
										if(schedule.get(j).isMainCourse()){
											thisclassstr += " Main course for ";
											//turn sub-courses into a str
											ArrayList<ScheduleObject> subcor = new ArrayList<ScheduleObject>();
											for (int k=0; k<schedule.size(); k++) {
												if(schedule.get(k).linknumber == schedule.get(j).linknumber && !schedule.get(k).equals(schedule.get(j))){
													subcor.add(schedule.get(k));
												}
											}
											for (int k=0; k<subcor.size(); k++) {
												thisclassstr += subcor.get(k).toShortStringCourseSection();
												if(k<subcor.size()-1){
													thisclassstr += ", ";
												}
											}
											thisclassstr += ". ";
										}else{
											thisclassstr += " This course is linked to the main course ";
											for (int k=0; k<schedule.size(); k++) {
												if(schedule.get(k).linknumber == schedule.get(j).linknumber && schedule.get(k).isMainCourse()){
													thisclassstr += schedule.get(k).toShortStringCourseSection()+".";
												}
											}
										}
									}
									ChangesString += thisclassstr+"\n";
								}
							}
						}
					}
					if(!DeletionsString.equals("")){
						ReportString += "Deletions from the Schedule: \n"+DeletionsString+"\n";
					}
					if(!AdditionsString.equals("")){
						ReportString += "Additions to the Schedule: \n"+AdditionsString+"\n";
					}
					if(!ChangesString.equals("")){
						ReportString += "Changes to the Schedule: \n"+ChangesString+"\n";
					}

					AdditionsString = "";
					DeletionsString = "";
					ChangesString = "";
					ArrayList<Professor> facultyInSchedule = new ArrayList<Professor>();
					for(int i=0; i<officehours.size(); i++){
						OfficeHourObject so = officehours.get(i);
						Professor thisprof = so.prof;
						boolean found = false;
						for(int j=0; j<facultyInSchedule.size(); j++){
							if(thisprof.equals(facultyInSchedule.get(j))){
								found = true;
							}
						}
						if(!found){
							facultyInSchedule.add(thisprof);
						}
					}
					//sorted by professor
		            for (int i=1; i<facultyInSchedule.size(); i++) {
		                for (int j=0; j<facultyInSchedule.size()-i;j++) {
		                    if (Professor.less(facultyInSchedule.get(j+1), facultyInSchedule.get(j))) {
		                        Professor temp = facultyInSchedule.get(j+1);
		                        facultyInSchedule.set((j+1),facultyInSchedule.get(j));
		                        facultyInSchedule.set(j,temp);
		                    }           
		                }
		            }
					
					ArrayList<Professor> facultyInOldSchedule = new ArrayList<Professor>();
					for(int i=0; i<oldofficehours.size(); i++){
						OfficeHourObject so = oldofficehours.get(i);
						Professor thisprof = so.prof;
						boolean found = false;
						for(int j=0; j<facultyInOldSchedule.size(); j++){
							if(thisprof.equals(facultyInOldSchedule.get(j))){
								found = true;
							}
						}
						if(!found){
							facultyInOldSchedule.add(thisprof);
						}
					}
					//sorted by professor
		            for (int i=1; i<facultyInOldSchedule.size(); i++) {
		                for (int j=0; j<facultyInOldSchedule.size()-i;j++) {
		                    if (Professor.less(facultyInOldSchedule.get(j+1), facultyInOldSchedule.get(j))) {
		                        Professor temp = facultyInOldSchedule.get(j+1);
		                        facultyInOldSchedule.set((j+1),facultyInOldSchedule.get(j));
		                        facultyInOldSchedule.set(j,temp);
		                    }           
		                }
		            }
		            for(int i=0; i<facultyInSchedule.size(); i++){
		            	for(int j=0; j<facultyInOldSchedule.size(); j++){
		            		if(Professor.equal(facultyInSchedule.get(i),facultyInOldSchedule.get(j))){
		            			ArrayList<TimeSlot> tempofficehours = getCombinedOfficeHourList(facultyInSchedule.get(i),officehours);
		            	  		ArrayList<TimeSlot> tempoldofficehours = getCombinedOfficeHourList(facultyInOldSchedule.get(j), oldofficehours);
		            	  		//check to see all times in tempofficehours are in tempoldofficehours
		            	  		boolean difference = false;
		            	  		for(int k=0; k<tempofficehours.size(); k++){
		            	  			boolean found = false;
		            	  			for(int n=0; n<tempoldofficehours.size(); n++){
			            	  			if(TimeSlot.isEqual(tempofficehours.get(k),tempoldofficehours.get(n))){
			            	  				found = true;
			            	  			}
		            	  			}
		            	  			if(!found){
		            	  				difference = true;
		            	  			}
		            	  		}
		            	  		//conversely, check to see all times in tempoldofficehours are in tempofficehours
		            	  		for(int k=0; k<tempoldofficehours.size(); k++){
		            	  			boolean found = false;
		            	  			for(int n=0; n<tempofficehours.size(); n++){
			            	  			if(TimeSlot.isEqual(tempofficehours.get(n),tempoldofficehours.get(k))){
			            	  				found = true;
			            	  			}
		            	  			}
		            	  			if(!found){
		            	  				difference = true;
		            	  			}
		            	  		}
		            	  		if(difference){
		            	  			String thislinestr = facultyInSchedule.get(i).toShortNameString()+":  ";
		            	  			if(tempofficehours.size() > 0){
		                	    		 //sort into ascending time order too
		                	    		 for(int k=1; k<tempofficehours.size(); k++){
		                   	                for(int n=0; n<tempofficehours.size()-k; n++){
		                   	                   if(TimeSlot.less(tempofficehours.get(n+1),tempofficehours.get(n))){
		                   	                	   TimeSlot temp = tempofficehours.get(n+1);
		                   	                	   tempofficehours.set((n+1),tempofficehours.get(n));
		                   	                	   tempofficehours.set(n,temp);
		                   	                   }           
		                   	                }
		                   	             }
		                	    		 String lastDay = "";
		                	    		 for(int k=0; k<tempofficehours.size(); k++){
		                	    			 TimeSlot temp = tempofficehours.get(k);
		                	    			 if(temp.days.compareTo(lastDay) == 0){
			                  	    			 thislinestr += ", ";
			                  	    			 thislinestr += tempofficehours.get(k).toDisplayString12HRNoDays();
			                  	    		 }else{
			                  	    			 lastDay = temp.days;
			                  	    			 thislinestr += "  ";
			                  	    			 thislinestr += tempofficehours.get(k).toDisplayString12HR();
			                  	    		 }
		                	    		 }
		                	    	 }else{
		                	    		 thislinestr += "None";
		                	    	 }
		            	  			ChangesString += "     - "+thislinestr+"\n";
		            	  		}
		            		}
		            	}
		            }
		            for(int i=0; i<facultyInSchedule.size(); i++){
			  			//if not in oldofficehours
		            	boolean found = false;
			            Professor prof1 = facultyInSchedule.get(i);
						for(int j=0; j<facultyInOldSchedule.size(); j++){
							if(Professor.equal(prof1, facultyInOldSchedule.get(j))){
								found = true;
							}
						}
						if(!found){
							String thislinestr = prof1.toShortNameString()+":  ";
							ArrayList<TimeSlot> tempofficehours = getCombinedOfficeHourList(prof1, officehours);
							if(tempofficehours.size() > 0){
		           	    		 //sort into ascending time order too
		           	    		 for(int k=1; k<tempofficehours.size(); k++){
		              	                for(int n=0; n<tempofficehours.size()-k; n++){
		              	                   if(TimeSlot.less(tempofficehours.get(n+1),tempofficehours.get(n))){
		              	                	   TimeSlot temp = tempofficehours.get(n+1);
		              	                	   tempofficehours.set((n+1),tempofficehours.get(n));
		              	                	   tempofficehours.set(n,temp);
		              	                   }           
		              	                }
		              	             }
		           	    		 String lastDay = "";
		           	    		 for(int k=0; k<tempofficehours.size(); k++){
		           	    			 TimeSlot temp = tempofficehours.get(k);
			           	    		 if(temp.days.compareTo(lastDay) == 0){
			           	    			 thislinestr += ", ";
			           	    			 thislinestr += tempofficehours.get(k).toDisplayString12HRNoDays();
			           	    		 }else{
			           	    			 lastDay = temp.days;
			           	    			 thislinestr += "  ";
			           	    			 thislinestr += tempofficehours.get(k).toDisplayString12HR();
			           	    		 }
		           	    		 }
		           	    	 }else{
		           	    		 thislinestr += "None";
		           	    	 }
							AdditionsString += "     - "+thislinestr+"\n";
						}
					}
		            for(int i=0; i<facultyInOldSchedule.size(); i++){
			  			//if not in office hours
		            	boolean found = false;
			            Professor prof1 = facultyInOldSchedule.get(i);
						for(int j=0; j<facultyInSchedule.size(); j++){
							if(Professor.equal(prof1, facultyInSchedule.get(j))){
								found = true;
							}
						}
						if(!found){
							String thislinestr = prof1.toShortNameString()+":  ";
							thislinestr += "Office Hours Removed.";
							DeletionsString += "     - "+thislinestr+"\n";
						}
					}
			  		
					if(!DeletionsString.equals("")){
						ReportString += "Deletions from the Office Hours: \n"+DeletionsString+"\n";
					}
					if(!AdditionsString.equals("")){
						ReportString += "Additions to the Office Hours: \n"+AdditionsString+"\n";
					}
					if(!ChangesString.equals("")){
						ReportString += "Changes to the Office Hours: \n"+ChangesString+"\n";
					}

					new ReportGenerator(this, ReportString, "Schedule Changes");
				}
			}
			catch (Exception ioex) {
				JOptionPane.showMessageDialog(this, "The file could not be opened.", "IO Error" , JOptionPane.WARNING_MESSAGE);				
			}
		}
	}
	
	private void onOpenReportGenerator() {
		
		
	}
	private void onClearAllData(){
		int resp = JOptionPane.showConfirmDialog(this, "This will clear all of the data from the schedule databases including timeslots, \n" +
				"professors, rooms, courses, schedule and office hours.  \n" +
				"Do you want to clear all of the databases?", "Clear All Data?", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
		if(resp == JOptionPane.YES_OPTION){
			faculty = new ArrayList<Professor>();//the List of Professors
			rooms = new ArrayList<Room>();//the List of Rooms
			times = new ArrayList<TimeSlot>();//the List of Timeslots
			courses = new ArrayList<Course>();//the List of Courses
			schedule = new ArrayList<ScheduleObject>();//the Schedule
			officehours = new ArrayList<OfficeHourObject>();
			ScheduleDescription = ""; 
			schedulefilename = "";
			schedulefilenamePath = "";
			changemade = false;
			updateTitle();
			
			facultyList.updateCourseAndProfessorList();
			updateAllChildren();
		}
	}
	private void onClearSchedule(){
		int resp = JOptionPane.showConfirmDialog(this, "This will clear all of the data from the schedule but not remove the timeslots, \n" +
				"professors, rooms, courses and office hours.  \n" +
				"Do you want to clear the schedule?", "Clear Schedule?", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
		if(resp == JOptionPane.YES_OPTION){
			schedule = new ArrayList<ScheduleObject>();//the Schedule
			
			updateAllChildren();
			changeMade();
		}
	}
	private void onClearOfficeHours(){
		int resp = JOptionPane.showConfirmDialog(this, "This will clear all of the office hours but not remove the timeslots, \n" +
				"professors, rooms, courses and the schedule.  \n" +
				"Do you want to clear the office hours?", "Clear Office Hours?", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
		if(resp == JOptionPane.YES_OPTION){
			officehours = new ArrayList<OfficeHourObject>();
			updateAllChildren();
			changeMade();
		}
	}
	private void onClearScheduleAndOfficeHours(){
		int resp = JOptionPane.showConfirmDialog(this, "This will clear all of the data from the schedule and the office hours but not remove the \n" +
				"timeslots, professors, rooms and courses.  \n" +
				"Do you want to clear the scheduleand office hours?", "Clear Schedule and Office Hours?", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
		if(resp == JOptionPane.YES_OPTION){
			schedule = new ArrayList<ScheduleObject>();
			officehours = new ArrayList<OfficeHourObject>();
			updateAllChildren();
			changeMade();
		}
	}
	private void onFileOpen(){
		if (changemade){
			int resp = JOptionPane.showConfirmDialog(this, "The schedule databases have been updated and opening a file will\n" +
					"overwrite the changes.  Do you want to save your changes?", "Changes Have Been Made", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
				  if (resp == JOptionPane.YES_OPTION) {
					  onFileSave();
				  }	
		}
		
		String[] ASfiles = {"sch"};
		String filename = "";
		
		JFileChooser fc;
		if (schedulefilenamePath != "")  fc = new JFileChooser(schedulefilenamePath);
		else  fc = new JFileChooser();
		
		
		SimpleFileFilter ASFileFilter = new SimpleFileFilter(ASfiles, "Schedule Files (*.sch)");
		fc.addChoosableFileFilter(ASFileFilter);
    	fc.setFileFilter(ASFileFilter);
		
		int option = fc.showOpenDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			if (fc.getSelectedFile() != null)
				filename = fc.getSelectedFile().getPath();
			
			onFileOpen(filename);
		}
	}
	
	private void onFileOpen(String filename)
	{
		boolean oktogo = true;
		int fileversion = 0;
		//the data in place now, put back if the file fails part way through
		String oldDescription = ScheduleDescription;
		ArrayList<Professor> oldfaculty = faculty;
		ArrayList<Course> oldcourses = courses;
		ArrayList<TimeSlot> oldtimes = times;
		ArrayList<Room> oldrooms = rooms;
		ArrayList<ScheduleObject> oldschedule = schedule;
		ArrayList<OfficeHourObject> oldofficehours = officehours;
		
		try {
			String InStr = "";
			BufferedReader br = new BufferedReader (new FileReader (filename));
			
			InStr = br.readLine();
			br.close();
			InStr = InStr.trim();
			
			if (InStr.startsWith("Schedule Data File  ~~~")) {
				fileversion = 0;
			}
			else
			if (InStr.startsWith("Schedule Data File 1.2.1 ~~~")) {
				fileversion = 1;
			}
			else {
				JOptionPane.showMessageDialog(this, "This does not appear to be a schedule data file.", "IO Error" , JOptionPane.WARNING_MESSAGE);	
				oktogo = false;
			}
			
			if(oktogo){
				int pos,oldpos;
				String sub;
				boolean done = false;
				

				//Find the schedule description
				pos = InStr.indexOf("~~~~~ Schedule Description ~~~~~");
				oldpos = pos + 32;
				pos = InStr.indexOf("~~~~~",oldpos);				
				sub = InStr.substring(oldpos, pos).trim();

				ScheduleDescription = sub.trim();


				//Load the Faculty

				faculty = new ArrayList<Professor>();

				pos = InStr.indexOf("~~~~~ Faculty List ~~~~~");
				oldpos = pos + 24;
				pos = InStr.indexOf("~~~~~",oldpos);				
				sub = InStr.substring(oldpos, pos).trim();


				oldpos = 0;
				while(!done) {
					pos = sub.indexOf("~~",oldpos);
					if (pos < 0) {
						done = true;
					}
					else {
						oldpos = pos + 2;
						pos = sub.indexOf("~~",oldpos);			
						if (pos < 0) {
							done = true;
						}
						else {
							String infostr = sub.substring(oldpos-2, pos + 2).trim();
							faculty.add(Professor.fromFileString(infostr));
							oldpos = pos + 2;
						}
					}
				}

				sortFaculty();
	            facultyList.UpdateProfessorList();
				
				//////Load the courses

				courses = new ArrayList<Course>();

				pos = InStr.indexOf("~~~~~ Class List ~~~~~");
				oldpos = pos + 22;
				pos = InStr.indexOf("~~~~~",oldpos);				
				sub = InStr.substring(oldpos, pos).trim();

				oldpos = 0;
				done = false;
				while(!done) {
					pos = sub.indexOf("~~",oldpos);
					if (pos < 0) {
						done = true;
					}
					else {
						oldpos = pos + 2;
						pos = sub.indexOf("~~",oldpos);			
						if (pos < 0) {
							done = true;
						}
						else {
							String infostr = sub.substring(oldpos-2, pos + 2).trim();
							if(fileversion == 0) {
								courses.add(Course.fromFileString_1_1_1(infostr));
							}
							else if(fileversion == 1) {
								courses.add(Course.fromFileString(infostr));
							}
							
							oldpos = pos + 2;
						}
					}
				}
				
				sortCourses();
				facultyList.UpdateCourseList();


				//load the timeslots

				times = new ArrayList<TimeSlot>();

				pos = InStr.indexOf("~~~~~ Timeslots ~~~~~");
				oldpos = pos + 21;
				pos = InStr.indexOf("~~~~~",oldpos);				
				sub = InStr.substring(oldpos, pos).trim();

				oldpos = 0;
				done = false;
				while(!done) {
					pos = sub.indexOf("~~",oldpos);
					if (pos < 0) {
						done = true;
					}
					else {
						oldpos = pos + 2;
						pos = sub.indexOf("~~",oldpos);			
						if (pos < 0) {
							done = true;
						}
						else {
							String infostr = sub.substring(oldpos-2, pos + 2).trim();
							times.add(TimeSlot.fromFileString(infostr) );
							oldpos = pos + 2;
						}
					}
				}


				//load the rooms

				rooms = new ArrayList<Room>();

				pos = InStr.indexOf("~~~~~ Rooms ~~~~~");
				oldpos = pos + 17;
				pos = InStr.indexOf("~~~~~",oldpos);				
				sub = InStr.substring(oldpos, pos).trim();

				oldpos = 0;
				done = false;
				while(!done) {
					pos = sub.indexOf("~~",oldpos);
					if (pos < 0) {
						done = true;
					}
					else {
						oldpos = pos + 2;
						pos = sub.indexOf("~~",oldpos);			
						if (pos < 0) {
							done = true;
						}
						else {
							String infostr = sub.substring(oldpos-2, pos + 2).trim();
							rooms.add(Room.fromFileString(infostr));
							oldpos = pos + 2;
						}
					}
				}



				//load the schedule objects
				schedule = new ArrayList<ScheduleObject>();

				pos = InStr.indexOf("~~~~~ Schedule List ~~~~~");
				oldpos = pos + 25;
				pos = InStr.indexOf("~~~~~",oldpos);				
				sub = InStr.substring(oldpos, pos).trim();

				oldpos = 0;
				done = false;
				while(!done) {
					pos = sub.indexOf("~~~",oldpos);
					if (pos < 0) {
						done = true;
					}
					else {
						oldpos = pos + 3;
						pos = sub.indexOf("~~~",oldpos);			
						if (pos < 0) {
							done = true;
						}
						else {
							String infostr = sub.substring(oldpos-3, pos + 3).trim();
							schedule.add(ScheduleObject.fromFileString(infostr, fileversion) );
							oldpos = pos + 3;
						}
					}
				}


				// adjust the schedule objects to the new data;
				for(int i=0; i<schedule.size(); i++){
					ScheduleObject so = schedule.get(i);
					for(int j=0; j<faculty.size(); j++){
						if(Professor.equal(so.prof, (faculty.get(j)))){
							so.prof = faculty.get(j);
						}
					}
					for(int j=0; j<courses.size(); j++){
						if(Course.equal(so.course, courses.get(j))){
							so.course = courses.get(j);
						}
					}
					for(int j=0; j<so.rooms.size(); j++){
						for(int k=0; k<rooms.size(); k++){
							if(Room.equal(so.rooms.get(j), rooms.get(k))){
								so.rooms.set(j, rooms.get(k));
							}
						}
						if(so.rooms.get(j).isOffice()){
							so.rooms.set(j, Office);
						}
					}
				}

				officehours = new ArrayList<OfficeHourObject>();

				pos = InStr.indexOf("~~~~~ Office Hour List ~~~~~");
				oldpos = pos + 28;
				pos = InStr.indexOf("~~~~~",oldpos);				
				sub = InStr.substring(oldpos, pos).trim();
				
				oldpos = 0;
				done = false;
				while(!done) {
					pos = sub.indexOf("~~~",oldpos);
					if (pos < 0) {
						done = true;
					}
					else {
						oldpos = pos + 3;
						pos = sub.indexOf("~~~",oldpos);			
						if (pos < 0) {
							done = true;
						}
						else {
							String infostr = sub.substring(oldpos-3, pos + 3).trim();
							officehours.add(OfficeHourObject.fromFileString(infostr) );
							oldpos = pos + 3;
						}
					}
				}
				for(int i=0; i<officehours.size(); i++){
					OfficeHourObject so = officehours.get(i);
					for(int j=0; j<faculty.size(); j++){
						if(Professor.equal(so.prof, (faculty.get(j)))){
							so.prof = faculty.get(j);
						}
					}
				}
				
				//done loading data
				facultyList.update();
				updateAllChildren();
				
				schedulefilename = filename;		
			
				try
				{
					File sf = new File(filename);
					schedulefilenamePath = sf.getAbsolutePath();
				}
				catch (Exception ex)
				{
					schedulefilenamePath = "";
				}
				
				changeMade(false);
				//refresh the room lists of the open room viewers
				JInternalFrame[] children = desk.getAllFrames();
				for(int i=0; i< children.length; i++){
					JInternalFrame child = children[i];
					if(child instanceof RoomWindow){
						((RoomWindow) child).setupRoomList();
					}
				}
			}

		}
		catch (Exception ioex) {
			ScheduleDescription = oldDescription;
			faculty = oldfaculty;
			courses = oldcourses;
			times = oldtimes;
			rooms = oldrooms;
			schedule = oldschedule;
			officehours = oldofficehours;
			facultyList.updateCourseAndProfessorList();
			updateAllChildren();
			JOptionPane.showMessageDialog(this, "The file could not be opened.", "IO Error" , JOptionPane.WARNING_MESSAGE);				
		}		
	}
	private void onFileSave(){
		if (schedulefilename.equals(""))onFileSaveAs();
		else saveFile(schedulefilename);
	}
	private void onFileSaveAs(){
		String[] ASfiles = {"sch"};
		
		JFileChooser fc;
		if (schedulefilenamePath != "")  fc = new JFileChooser(schedulefilenamePath);
		else  fc = new JFileChooser();
		
		
		SimpleFileFilter ASFileFilter = new SimpleFileFilter(ASfiles, "Schedule Files (*.sch)");
		fc.addChoosableFileFilter(ASFileFilter);
		fc.setFileFilter(ASFileFilter);
		
		int option = fc.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION && fc.getSelectedFile() != null) {
			String filename = fc.getSelectedFile().getPath();			
			filename = filename.trim();
			if (!filename.toLowerCase().endsWith(".sch")){
				filename += ".sch";
			}
			
			boolean okToSave = true;
			//Check for existing file
			if (FileExists(filename) == true) {
				okToSave = false;
				int ans = JOptionPane.showConfirmDialog(this, "The file " + filename +" already exists. \n" +
					"Do you wish to overwrite the file?", "Overwrite File", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (ans == JOptionPane.YES_OPTION) {
					okToSave = true;
				}
			}
	        if (okToSave) {	
	        	saveFile(filename);
	        }
		}
	}
	private void SaveTextFile(String contents) {
		String[] ASfiles = {"txt"};
		
		JFileChooser fc;
		if (schedulefilenamePath != "")  fc = new JFileChooser(schedulefilenamePath);
		else  fc = new JFileChooser();
		
		
		SimpleFileFilter ASFileFilter = new SimpleFileFilter(ASfiles, "Text Files (*.txt)");
		fc.addChoosableFileFilter(ASFileFilter);
		fc.setFileFilter(ASFileFilter);
		
		int option = fc.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION && fc.getSelectedFile() != null) {
			String filename = fc.getSelectedFile().getPath();			
			filename = filename.trim();
			if (!filename.toLowerCase().endsWith(".txt")){
				filename += ".txt";
			}
			
			boolean okToSave = true;
			//Check for existing file
			if (FileExists(filename) == true) {
				okToSave = false;
				int ans = JOptionPane.showConfirmDialog(this, "The file " + filename +" already exists. \n" +
					"Do you wish to overwrite the file?", "Overwrite File", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (ans == JOptionPane.YES_OPTION) {
					okToSave = true;
				}
			}
	        if (okToSave) {	
	    		try
	    		{		
	    			PrintWriter outputfile = new PrintWriter(new FileWriter(filename));
	    			outputfile.println(contents);
	    			outputfile.close();
	    			if (outputfile.checkError()) throw new IOException("The file could not be written.");
	    		}
	    		catch (Exception e)
	    		{
	    			JOptionPane.showMessageDialog(this, "The file could not be saved.", "IO Error" , JOptionPane.WARNING_MESSAGE);    							
	    		}

	        }
		}
	}
	
	private void saveFile(String filename){
		String infoStr = "Schedule Data File 1.2.1 ~~~  DO NOT EDIT THIS FILE  ~~~  ";//Full file header
		infoStr += "  ~~~~~ Schedule Description ~~~~~  ";
		infoStr += ScheduleDescription;
		infoStr += "  ~~~~~  ";
		infoStr += "  ~~~~~ Faculty List ~~~~~  ";
		for(int i=0; i<faculty.size(); i++){
			infoStr += faculty.get(i).toFileString();
		}
		infoStr += "  ~~~~~  ";
		infoStr += "  ~~~~~ Class List ~~~~~  ";
		for(int i=0; i<courses.size(); i++){
			infoStr += courses.get(i).toFileString();
		}
		infoStr += "  ~~~~~  ";
		infoStr += "  ~~~~~ Timeslots ~~~~~  ";
		for(int i=0; i<times.size(); i++){
			infoStr += times.get(i).toFileString();
		}
		infoStr += "  ~~~~~  ";
		infoStr += "  ~~~~~ Rooms ~~~~~  ";
		for(int i=0; i<rooms.size(); i++){
			infoStr += rooms.get(i).toFileString();
		}
		infoStr += "  ~~~~~  ";
		infoStr += "  ~~~~~ Schedule List ~~~~~  ";
		for(int i=0; i<schedule.size(); i++){
			infoStr += schedule.get(i).toFileString();
		}
		infoStr += "  ~~~~~  ";
		infoStr += "  ~~~~~ Office Hour List ~~~~~  ";
		for(int i=0; i<officehours.size(); i++){
			infoStr += officehours.get(i).toFileString();
		}
		infoStr += "  ~~~~~  ";
		
		//write the data
		boolean existed = new File(filename).exists();
		try
		{		
			PrintWriter outputfile = new PrintWriter(new FileWriter(filename));
			outputfile.println(infoStr);
			outputfile.close();
			if (outputfile.checkError()) throw new IOException("The file could not be written.");
			
			schedulefilename = filename;
			
			try
			{
				File sf = new File(filename);
				schedulefilenamePath = sf.getAbsolutePath();
			}
			catch (Exception ex)
			{
				schedulefilenamePath = "";
			}
				
			
			changeMade(false);
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(this, "The file could not be saved.", "IO Error" , JOptionPane.WARNING_MESSAGE);    							
			File f = new File(filename);
			try
			{
				schedulefilename = "";
				schedulefilenamePath = "";
				updateTitle();
				//only a file that this save created is removed; an existing one is kept
				if (!existed) f.delete();
			}
			catch (Exception e1)
			{}
		}
	}
	/**
	 * Gets the index of the course
	 * 
	 * @param course Course
	 * @return int
	 */
	public int getCourseIndex(Course course){
		return courses.indexOf(course);
	}
	
	public int getProfessorIndex(Professor prof){
		return faculty.indexOf(prof);
	}
	
	/**
	 * Creates and adds a Scheduleobject.
	 * 
	 * considerations:
	 * - Only adds it if the parameters are entered correctly.
	 * - Uses the lowest section number not yet used for the course.
	 * 
	 * @param profnum - int
	 * @param coursenum - int
	 */
	public void createScheduledCourse(int profnum, int coursenum) {
		//bail if the user didn't choose correctly
		if(profnum < 0 ){
			return;
		}
		if(coursenum < 0 ){
			return;
		}
		
       	//Create the ScheduleObject
       	ScheduleObject so = new ScheduleObject(faculty.get(profnum), courses.get(coursenum));
       	int sectNumber = 1;
       	//make sure that the sectionnumber is unique for the course
       	boolean found = true;
       	while (found) {
       		found = false;
           	for (int i=0; i<schedule.size(); i++) {
      			ScheduleObject tempso = schedule.get(i);
      			if ((so.course.equals(tempso.course)) && (tempso.sectionNumber == sectNumber)) {
      				found = true;
      			}
      		}
           	//Increment the SectionNumber if the course was found
      		if (found) sectNumber++;
       	}
       	
       	//set up the sectionNumber
       	so.sectionNumber = sectNumber;
       	
       	schedule.add(so);
       	changeMade();
       	updateAllChildren();
	}//createScheduledCourse
/**
 * updateTitle()
 *
 * Updates the title of the window
 *
 */
	public void updateTitle(){
		String ProgTitle = progtitle;
		if(!ScheduleDescription.trim().equals("")){
			ProgTitle += " " + "- " + ScheduleDescription.trim();
		}
		if (!schedulefilename.equals("")){
			ProgTitle += " " + "- " + schedulefilename;
		}
		else {
			ProgTitle += " - [Untitled]";
		}
		
		if(changemade) ProgTitle += "*";
		setTitle(ProgTitle);
	}
/**
 * FileExists(String filename)
 *
 * Simple method to determine if file exists.
 *
 */
	public boolean FileExists (String testFilename) {
		boolean retval = false;
		try {
			BufferedReader br = new BufferedReader (new FileReader (testFilename));
			br.close();
			retval = true;
		} catch (Exception e) {
			retval = false;
		}
		return (retval);
	}	

	private void onShowAbout() {	//Display About Screen
		final JDialog aboutScr = new JDialog(this, "About the " + progtitle, true);
		aboutScr.setResizable(false);
		
		float grayFact = 0.9F;

		JLabel label = new JLabel("   " + progtitle +"   ");
		label.setFont(new Font("Sans-Serif", Font.PLAIN, 20));
		label.setBackground(new Color(grayFact, grayFact, grayFact));
		label.setForeground(new Color(0, 0, 0));
		label.setOpaque(true);

		//// Create the Version number string
		String VerStr = "Version " + VersionNum + " - \u00A9 " + copyDate;

		JLabel copyrt = new JLabel(VerStr, SwingConstants.CENTER);
		copyrt.setFont(new Font("Sans-Serif", Font.PLAIN, 14));
		copyrt.setBackground(new Color(grayFact, grayFact, grayFact));
		copyrt.setForeground(new Color(0, 0, 0));
		copyrt.setOpaque(true);
		
		JLabel authors1 = new JLabel("Dr. Pat Sample",SwingConstants.CENTER);
		authors1.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		authors1.setBackground(new Color(grayFact, grayFact, grayFact));
		authors1.setForeground(new Color(0, 0, 0));
		authors1.setOpaque(true);
		
		JPanel pic = new JPanel();
		pic.setBackground(Color.WHITE);
		pic.setLayout(new BorderLayout());
		pic.add(label,BorderLayout.CENTER);

		JPanel CopyAndAuthors = new JPanel();
		CopyAndAuthors.setBackground(new Color(0, 0, 0));
		CopyAndAuthors.setLayout(new GridLayout(2,1));
		CopyAndAuthors.add(copyrt);
		CopyAndAuthors.add(authors1);
		pic.add(CopyAndAuthors,BorderLayout.SOUTH);

		JButton OK = new JButton("OK");
		OK.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				aboutScr.setVisible(false);
				aboutScr.dispose();
			}
		});
		OK.setDefaultCapable(true);
		aboutScr.getRootPane().setDefaultButton(OK);

		JPanel OKPanel = new JPanel();
		OKPanel.setBackground(new Color(grayFact, grayFact, grayFact));
		OKPanel.add(OK);

		aboutScr.getContentPane().setLayout(new BorderLayout());
		aboutScr.getContentPane().add(pic, BorderLayout.CENTER);
		aboutScr.getContentPane().add(OKPanel, BorderLayout.SOUTH);

		aboutScr.getContentPane().setBackground(new Color(grayFact, grayFact, grayFact));

		aboutScr.pack();
		aboutScr.setLocationRelativeTo(this);
		aboutScr.setVisible(true);
	}//onShowAbout
	
	
	private void onShowHelp()
	{
		new MyHelpSystem(progtitle + " - Help");
	}	

	private void onWindowTile(){
		
		//Count the number of windows (don't count icons)
		int count = 0;
        JInternalFrame frame;
		JInternalFrame[] allframes = getOpenFrames();//the windows to tile, icons left out
		
		for (int i=0; i<allframes.length; i++)
		{
			if(!allframes[i].isIcon())count++;
		}
		
		//no windows exit
		if(count == 0)return;

		//compute the frame width and height
        int sqrt = (int)Math.sqrt(count);
        int rows = sqrt;
        int cols = sqrt;
        if ((rows * cols) < count) {
                        cols++;
                        if ((rows * cols) < count) {
                                rows++;
                        }
        }
        
		//get the dimesions for the desktop
        Dimension size = desk.getSize();
        
        //compute
        int w = size.width / cols;
        int h = size.height / rows;
        int x = 0;
        int y = 0;
        
		for (int i=0; i<rows; i++)
		{
			for (int j=0; j<cols; j++)
			{
				if (((i*cols)+j) < allframes.length){
					frame = allframes[i*cols + j];
			        if (!frame.isIcon()) {
			            try {
			              if (frame.isMaximum())
			                frame.setMaximum(false);
			            }
			            catch (Exception e) {}
			            desk.getDesktopManager().resizeFrame(frame, x, y, w, h);
			          }
			          x += w;
				}
			}
			y += h;
			x = 0;
		}
		onWindowRearrangeIcons();
	}
	
private void onWindowTile3(){
		
	//Count the number of windows (don't count icons)
	int count = 0;
    JInternalFrame frame;
	JInternalFrame[] allframes = getOpenFrames();//the windows to tile, icons left out
	
	for (int i=0; i<allframes.length; i++)
	{
		if(!allframes[i].isIcon())count++;
	}
	
	//no windows exit
	if(count == 0)return;

	//compute the frame width and height
    int cols = 3;
    
    int rows = (int)(count/3.0);
    if(count < 3){
    	cols = count;
    	rows = 1;
    }
    if ((rows * cols) < count) {
    	rows++;
    }
    
	//get the dimesions for the desktop
    Dimension size = desk.getSize();
    
    //compute
    int w = size.width / cols;
    int h = size.height / rows;
    int x = 0;
    int y = 0;
    
	for (int i=0; i<rows; i++)
	{
		for (int j=0; j<cols; j++)
		{
			if ((i*cols)+j < count) {
				frame = allframes[i*cols + j];
		        if (!frame.isIcon()) {
		            try {
		              if (frame.isMaximum())
		                frame.setMaximum(false);
		            }
		            catch (Exception e) {}
		            desk.getDesktopManager().resizeFrame(frame, x, y, w, h);
		          }
		          x += w;
			}
		}
		y += h;
		x = 0;
	}
	onWindowRearrangeIcons();
}
	//the frames on the desktop that are not minimised
	private JInternalFrame[] getOpenFrames(){
		ArrayList<JInternalFrame> openframes = new ArrayList<JInternalFrame>();
		for (JInternalFrame f : desk.getAllFrames())
		{
			if(!f.isIcon())openframes.add(f);
		}
		return openframes.toArray(new JInternalFrame[0]);
	}
	private void onWindowRearrangeIcons()
	{
		//Count the iconified windows
		int count = 0;
        JInternalFrame frame;
		JInternalFrame[] allframes = desk.getAllFrames();
		
		for (int i=0; i<allframes.length; i++)
		{
			if(allframes[i].isIcon())count++;
		}
		
		//no icons exit
		if(count == 0)return;
	      
	    for (int i=0; i<allframes.length; i++)
	    {
	    	frame = allframes[i];
	        if (frame.isIcon()) {
	            try {
	              allframes[i].setIcon(false);
	              allframes[i].setIcon(true);
	            }
	            catch (Exception e) {}
	        }
	    }
	}
	private void onWindowIconize()
	{
		int count = 0;
		JInternalFrame[] allframes = desk.getAllFrames();
		
		for (int i=0; i<allframes.length; i++)
		{
			try
			{
				allframes[i].setIcon(true);
			}
			catch (Exception e)
			{}
		}
	}
	

	private void onWindowCascade(){
		
		//Count the number of windows (don't count icons)
		int count = 0;
        JInternalFrame frame;
		JInternalFrame[] allframes = desk.getAllFrames();
		
		for (int i=0; i<allframes.length; i++)
		{
			if(!allframes[i].isIcon())count++;
		}
		
		//no windows exit
		if(count == 0)return;

		//get the dimesions for the desktop
        Dimension size = desk.getSize();
        
        //compute
        int w = (int)(size.width * 0.8);
        int h = (int)(size.height * 0.8);
    	int xmovpos = (int)(size.width * 0.04);
    	int ymovpos = (int)(size.height * 0.04);
		if(xmovpos > 20)xmovpos = 20;
		if(ymovpos > 20)ymovpos = 20;

		for (int i=0; i<allframes.length; i++)
		{
			frame = allframes[i];
	        if (!frame.isIcon()) {
	            try {
	              if (frame.isMaximum())
	                frame.setMaximum(false);
	            }
	            catch (Exception e) {}
	            desk.getDesktopManager().resizeFrame(frame, (xmovpos*(i%5)), (ymovpos*(i%5)), w, h);
	          }			
		}
		
		onWindowRearrangeIcons();
	}

	private void onWindowRestore()
	{
		int count = 0;
		JInternalFrame[] allframes = desk.getAllFrames();
		
		for (int i=0; i<allframes.length; i++)
		{
			try
			{
				allframes[i].setIcon(false);
			}
			catch (Exception e)
			{}
		}
		
		onWindowCascade();
	}

	private void onWindowClose()
	{
		int count = 0;
		JInternalFrame frame;
		frame = desk.getSelectedFrame();
		

		if(frame != null)
		{
			try
			{
				frame.setIcon(false);
				frame.setSelected(true);
				frame.doDefaultCloseAction();
			}
			catch (Exception e)
			{}
		}

	}
	
	private void onWindowCloseAll()
	{
		int count = 0;
		JInternalFrame[] allframes = desk.getAllFrames();
		
		for (int i=0; i<allframes.length; i++)
		{
			try
			{
				allframes[i].setIcon(false);
				allframes[i].setSelected(true);
				allframes[i].doDefaultCloseAction();
			}
			catch (Exception e)
			{}
		}
		
	}
	private void onWindowCloseAllExcept()
	{
		int count = 0;
        JInternalFrame frame;
		JInternalFrame[] allframes = desk.getAllFrames();
		frame = desk.getSelectedFrame();		

		for (int i=0; i<allframes.length; i++)
		{
			try
			{
				if(frame != allframes[i]){
					allframes[i].setIcon(false);
					allframes[i].setSelected(true);
					allframes[i].doDefaultCloseAction();
				}
			}
			catch (Exception e)
			{}
		}
		
	}
	
	public void updateAllChildren(){
		JInternalFrame[] children = desk.getAllFrames();
		for(int i=0; i< children.length; i++){
			JInternalFrame child = children[i];
			if(child instanceof RoomWindow)
				((RoomWindow) child).update();
			
			if(child instanceof FacultyList)
				((FacultyList) child).update();
			
			if(child instanceof CourseLinkerWindow)
				((CourseLinkerWindow) child).update();
			
			if(child instanceof CourseViewWindow)
				((CourseViewWindow) child).update();
			
			if(child instanceof ProfessorWindow)
				((ProfessorWindow) child).update();
		}
	}
	
	
	public void updateCourseLinkerAndView(){
		updateCourseViewWindow();
		updateCourseLinkerWindow();
	}
	
	public void updateCourseViewWindow()
	{
		JInternalFrame[] children = desk.getAllFrames();
		for(int i=0; i< children.length; i++){
			JInternalFrame child = children[i];
			if(child instanceof CourseViewWindow)
				((CourseViewWindow) child).update();
		}
	}
	public void updateCourseLinkerWindow(){
		JInternalFrame[] children = desk.getAllFrames();
		for(int i=0; i< children.length; i++){
			JInternalFrame child = children[i];
			if(child instanceof CourseLinkerWindow)
				((CourseLinkerWindow) child).update();
		}
	}
	public void updateAllRooms(){
		JInternalFrame[] children = desk.getAllFrames();
		for(int i=0; i< children.length; i++){
			JInternalFrame child = children[i];
			if(child instanceof RoomWindow)
				((RoomWindow) child).update();
		}
	}
	public void updateAllRoomsOnRoomdatabaseChange(){
		JInternalFrame[] children = desk.getAllFrames();
		for(int i=0; i< children.length; i++){
			JInternalFrame child = children[i];
			if(child instanceof RoomWindow){
				((RoomWindow) child).setupRoomList();
				((RoomWindow) child).update();
			}
				
		}
	}
	
	public void RemoveCourse(ScheduleObject so)
	{
		int selindex = schedule.indexOf(so);
		if (selindex < 0) {
			return;
		}
		
        int resp = JOptionPane.showConfirmDialog(this, "This will remove " + so.prof.toShortNameString() +"\'s " +  so.course.toShortDisplayString() + " class from the schedule.\n" +
        								"Do you want to remove this course?", "Remove Course", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);                                           
        if (resp == JOptionPane.OK_OPTION ) 
        {
        	deleteScheduleObject(selindex);
        	updateAllChildren();
        	changeMade();
         }
	}

	public void RemoveCourseFromRooms(ScheduleObject so)
	{
		int selindex = schedule.indexOf(so);
		if (selindex < 0) {
			return;
		}
		
        int resp = JOptionPane.showConfirmDialog(this, "This will remove " + so.prof.toShortNameString() +"\'s " +  so.course.toShortDisplayString() + " class from all assigned roome.\n" +
        								"Do you want to remove this course from its rooms?", "Remove Course", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);                                           
        if (resp == JOptionPane.OK_OPTION ) 
        {
        	so.ClearRoomsTimes();
        	updateAllChildren();
        	changeMade();
         }
	}
	
	public void EditCourseProperties(ScheduleObject so)
	{
		EditCourseProperties(so,0);
	}
	
	
	public void EditCourseProperties(ScheduleObject so, int type)
	{
		int selindex = schedule.indexOf(so);
		if (selindex < 0)
		{
			return; 
		}
		

		//a linked sub-course's tentative flag can't be edited while its main course is tentative
		boolean mainistentative = false;
		if(schedule.get(selindex).isLinked() == true && schedule.get(selindex).isMainCourse() == false){
			int linknum = schedule.get(selindex).getLinkNumber();
			for(int i=0; i<schedule.size(); i++){
				if(schedule.get(i).isLinked() && schedule.get(i).isMainCourse() && schedule.get(i).getLinkNumber() == linknum){
					mainistentative = schedule.get(i).tentative;
				}
			}
		}
        
		CoursePropertiesPanel cp = new CoursePropertiesPanel(this, so, type, !mainistentative);					
		int resp = JOptionPane.showConfirmDialog(this, cp , "Edit Course Information", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);					 	
		if(resp == JOptionPane.OK_OPTION )
		{
			cp.so.sectionNumber = ((Integer)(cp.sectionnumber.getValue())).intValue();
			cp.so.subtitle = cp.SubtitleInput.getText();


			boolean sectionnumberused = false;
			for(int i=0; i<schedule.size(); i++)
			{
				ScheduleObject tempso = schedule.get(i);
				if ((tempso.course.equals(cp.so.course)) && (tempso.sectionNumber == cp.so.sectionNumber))
				{
					if(selindex != i)sectionnumberused = true;
				}
			}
			if(sectionnumberused == true)
			{
				int sn = 0;
				sectionnumberused = true;
				while(sectionnumberused == true && sn < 1000)
				{
					sn++;
					sectionnumberused = false;
					for(int i=0; i<schedule.size(); i++)
					{
						ScheduleObject tempso = schedule.get(i);
						if ((tempso.course.equals(cp.so.course)) && (tempso.sectionNumber == sn))
						{
							if(selindex != i)
							{
								sectionnumberused = true;
							}
						}
					}
				}
				cp.so.sectionNumber = sn;
			}

			boolean lasttentative = schedule.get(selindex).tentative;
			if(cp.so.tentative != lasttentative){
				if(cp.so.isLinked()){
					cp.so.tentative = !cp.so.tentative;
					if(cp.so.isMainCourse()){
						cp.so.tentative = !cp.so.tentative;
						int linknum = cp.so.getLinkNumber();
						for(int i=0; i<schedule.size(); i++){
							if(schedule.get(i).isLinked() && schedule.get(i).getLinkNumber() == linknum){
								schedule.get(i).tentative = cp.so.tentative;
							}
						}
					}else{
						boolean MainCourseTentative = false;
						int linknum = cp.so.getLinkNumber();
						for(int i=0; i<schedule.size(); i++){
							if(schedule.get(i).isLinked() && schedule.get(i).isMainCourse() && schedule.get(i).getLinkNumber() == linknum){
								MainCourseTentative = schedule.get(i).tentative;
							}
						}
						if(MainCourseTentative == false){
							cp.so.tentative = !cp.so.tentative;
						}else{
							cp.so.tentative = true;
						}
					}
				}
			}
					
			schedule.set(selindex,cp.so);
			updateAllChildren();
			changeMade();
		} 
	}

	
	
	public void changeMade(){
		changemade = true;
		updateTitle();
	}
	public void changeMade(boolean b){
		changemade = b;
		updateTitle();
	}
	public void RespondToActivated(){
	}
	
	public static void main(String[] args)
	{
		AcademicScheduler prog;
		if(args.length > 0) prog = new AcademicScheduler(args[0]);
		else prog = new AcademicScheduler(null);
		
	
		if(catchallexceptions)
			Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(prog));
	  	
	  	prog.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	  	// Size and position the window relative to the screen
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        int screenWidth  = (int)(0.9*screen.width );
        int screenHeight = (int)(0.9*screen.height);
        screenWidth  = Math.min(screenWidth , 1500);
        screenHeight = Math.min(screenHeight, 1000);
        prog.setBounds(20, 20, screenWidth, screenHeight);
        prog.setVisible(true);
        prog.SetupStart();
        prog.toFront();
	}
}
