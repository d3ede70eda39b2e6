/*
 * Shows one faculty member at a time: their weekly schedule, their course summary and an editable
 * list of their office hours. The faculty list is rebuilt from parent.faculty, and selecting a
 * name sets thisprof and passes it to the schedule panel, the summary panel and updateOfficeHours.
 * Office hours are stored in the scheduler's shared parent.officehours list. The officehours field
 * holds only the selected professor's entries, in display order, so an index from the office hour
 * list can be used on it directly. Each add, edit or delete changes the shared list, rebuilds the
 * display and calls parent.changeMade. A menu picks an insert mode, which getDropMode reports as a
 * short code.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ProfessorWindow extends JInternalFrame implements InternalFrameListener,MouseListener,ListSelectionListener
{
    private Clipboard clipboard;
    public ClassLoader cl = getClass().getClassLoader();
    private JToolBar ProfTools;
    private JLabel thisProfLabel = new JLabel();
    /**
     * Currently selected professor, or null when the faculty list is empty; the office hour tools
     * do nothing while it is null.
     */
    private Professor thisprof=null;
    private ProfessorWindow thisframe=this;
    private AcademicScheduler parent=null;
    private ProfessorCourseSummaryPanel ProfDisplay=null;
    private ProfessorSchedulePanel ProfTimeDisplay=null;
    private JMenuBar MainMenu;
    private JList ProfDisplayList;
    private DefaultListModel ProfModel;
    private JList OfficeHourDisplayList;
    private DefaultListModel OfficeHourModel;
    /**
     * The selected professor's entries from parent.officehours, in the same order as
     * OfficeHourModel. updateOfficeHours replaces this with a new list object each time, so a
     * reference kept from an earlier call goes stale.
     */
    public ArrayList<OfficeHourObject> officehours = new ArrayList<OfficeHourObject>();
    /**
     * Insert mode chosen in the menu: 0 to 8, turned into a code string by getDropMode.
     */
    private int dropTypeNum=0;
    private JMenu DropMenu;
    private JToolBar OfficeHourMainTools;
    private JLabel OfficeHoursTotalLabel = new JLabel("0");
    /**
     * Bottom strip with the course summary and office hours; it stays hidden until a professor is
     * selected.
     */
    private JPanel ProfScheduleAndOfficeHours;

    public ProfessorWindow(AcademicScheduler scheduler)
    {
        super();
        // parent must be set before ProfViewSetup, because the panels and setupProfList read
        // parent.faculty, schedule and officehours.
        parent=scheduler;
        ProfViewSetup();
    }

    public void ProfViewSetup()
    {
        setTitle("Professor Schedule Viewer");
        setFrameIcon(null);
        setResizable(true);
        setClosable(true);
        setMaximizable(true);
        setIconifiable(true);
        addInternalFrameListener(this);
        // The menu and both toolbars are built first, because the layout code below places
        // ProfTools and OfficeHourMainTools.
        createMenu();
        setJMenuBar(MainMenu);
        createProfToolBar();
        createOfficeHourToolBar();
        // create a filler panel in center: a schedule calendar
        ProfTimeDisplay=new ProfessorSchedulePanel(parent, thisframe);
        // create prof name-list components
        ProfModel = new DefaultListModel();
        ProfDisplayList = new JList(ProfModel);
        ProfDisplayList.addListSelectionListener(this);
        ProfDisplayList.addMouseListener(this);
        ProfDisplayList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane ProfScrollPane = new JScrollPane(ProfDisplayList);
        ProfScrollPane.setPreferredSize(new Dimension(300,300));
        setLayout(new BorderLayout());
        add(ProfScrollPane,BorderLayout.CENTER);
        setupProfList();
        // create panel for prof name list with toolbar on top
        JPanel ProfListSide = new JPanel();
        ProfListSide.setLayout(new BorderLayout());
        ProfListSide.add(ProfTools,BorderLayout.NORTH);
        ProfListSide.add(ProfScrollPane,BorderLayout.CENTER);

        // create panel for professor time display: with a border
        JPanel ProfTimeDisplayPanel=new JPanel();
        ProfTimeDisplayPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        ProfTimeDisplayPanel.setLayout(new BorderLayout());
        ProfTimeDisplayPanel.add(ProfTimeDisplay,BorderLayout.CENTER);
        // create panel for professor time display side
        JPanel ProfTimeSide = new JPanel();
        ProfTimeSide.setLayout(new BorderLayout());
        ProfTimeSide.add(ProfTimeDisplayPanel,BorderLayout.CENTER);
        // draw a split pane with the schedule on the left and prof names on the right
        JSplitPane wholePane= new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        wholePane.setRightComponent(ProfListSide);
        wholePane.setLeftComponent(ProfTimeSide);
        // Divider placed 500 pixels from the left, giving the schedule most of the width.
        wholePane.setDividerLocation(500);
        // create panel for office hour table: with border and toolbar around top
        // title line
        JPanel OfficeHourTitleLine = new JPanel();
        OfficeHourTitleLine.setLayout(new BoxLayout(OfficeHourTitleLine,BoxLayout.X_AXIS));
        OfficeHourTitleLine.add(Box.createHorizontalGlue());
        OfficeHourTitleLine.add(new JLabel("Office Hours   "));
        // total line
        JPanel OfficeHourTotalLine = new JPanel();
        OfficeHourTotalLine.setLayout(new BoxLayout(OfficeHourTotalLine,BoxLayout.X_AXIS));
        OfficeHourTotalLine.add(Box.createHorizontalGlue());
        OfficeHourTotalLine.add(new JLabel("Total Hours: "));
        OfficeHourTotalLine.add(OfficeHoursTotalLabel);
        OfficeHourTotalLine.add(new JLabel("   "));
        // combined title and total
        JPanel OfficeHourTitleAndTotalLine = new JPanel();
        OfficeHourTitleAndTotalLine.setLayout(new BoxLayout(OfficeHourTitleAndTotalLine,BoxLayout.Y_AXIS));
        OfficeHourTitleAndTotalLine.add(OfficeHourTitleLine);
        OfficeHourTitleAndTotalLine.add(OfficeHourTotalLine);
        OfficeHourTitleAndTotalLine.add(Box.createVerticalGlue());
        // toolbar line
        JPanel OfficeHourTotalAndToolsLine = new JPanel();
        OfficeHourTotalAndToolsLine.setLayout(new BoxLayout(OfficeHourTotalAndToolsLine,BoxLayout.X_AXIS));
        OfficeHourTotalAndToolsLine.add(OfficeHourMainTools);
        OfficeHourTotalAndToolsLine.add(Box.createHorizontalGlue());
        OfficeHourTotalAndToolsLine.add(OfficeHourTitleAndTotalLine);
        //panel for all of it
        JPanel OfficeHourSchedulePanel = new JPanel();
        OfficeHourSchedulePanel.setLayout(new BorderLayout());
        OfficeHourModel = new DefaultListModel();
        OfficeHourDisplayList = new JList(OfficeHourModel);
        OfficeHourDisplayList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        OfficeHourDisplayList.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        OfficeHourDisplayList.addMouseListener(this);
        JScrollPane OfficeHourDisplayListSP = new JScrollPane(OfficeHourDisplayList);
        OfficeHourDisplayListSP.setPreferredSize(new Dimension(300,100));
        OfficeHourSchedulePanel.add(OfficeHourTotalAndToolsLine,BorderLayout.NORTH);
        OfficeHourSchedulePanel.add(OfficeHourDisplayListSP,BorderLayout.CENTER);
        OfficeHourSchedulePanel.setBorder(BorderFactory.createLineBorder(new Color(0.75f,0.75f,0.75f)));//light gray

        // Created with no professor; valueChanged later supplies one through setProfessor.
        ProfDisplay=new ProfessorCourseSummaryPanel(parent,thisprof,false);
        ProfDisplay.updateCourseList();
        ProfScheduleAndOfficeHours = new JPanel();
        // One row, two equal columns: course summary on the left, office hours on the right.
        ProfScheduleAndOfficeHours.setLayout(new GridLayout(1,2));
        ProfScheduleAndOfficeHours.add(ProfDisplay);
        ProfScheduleAndOfficeHours.add(OfficeHourSchedulePanel);
        

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(wholePane,BorderLayout.CENTER);
        getContentPane().add(ProfScheduleAndOfficeHours,BorderLayout.SOUTH);
        // Hidden until valueChanged has a professor to show. update then rebuilds and reselects
        // the list now that every panel exists, so the selection handler can run to the end.
        ProfScheduleAndOfficeHours.setVisible(false);
        update();
        
        // getSystemClipboard throws HeadlessException when there is no display, and the clipboard
        // is then left null.
        try
        {
				Toolkit toolkit = Toolkit.getDefaultToolkit();
            clipboard = toolkit.getSystemClipboard();
        }
        catch (HeadlessException hex)
        {
            clipboard=null;
        }
    }
    
    
    /**
     * Refills the name list from parent.faculty in the same order, so list index i is faculty
     * index i; valueChanged relies on this. Selecting index 0 fires valueChanged, so the first
     * professor becomes current. An empty faculty list leaves nothing selected.
     */
    public void setupProfList()
    {
        ProfModel.clear();
        for(int i=0;i<parent.faculty.size();i++)
        {
            ProfModel.addElement(parent.faculty.get(i).toFormalNameString());
        }
        if(parent.faculty.size()>0)
            ProfDisplayList.setSelectedIndex(0);        
    }    
    
    /**
     * Builds the insert-mode menu. Each item stores its code in dropTypeNum and rewrites the menu
     * title, so the bar always shows the active mode. Codes follow the order of the handlers, not
     * the menu order: the contact-hour truncation item is third in the menu but uses code 8.
     */
    private void createMenu()
	{
		    MainMenu=new JMenuBar();

		    DropMenu=new JMenu("Insert Mode:  Timeslot");
		    DropMenu.setMnemonic('M');

	    JMenuItem drop_Timeslot = new JMenuItem("Timeslot");
	    drop_Timeslot.setMnemonic('T');
	    drop_Timeslot.addActionListener(new ActionListener()
	    {
            public void actionPerformed(ActionEvent evt)
            {
	            dropTypeNum=0;
	            DropMenu.setText("Insert Mode:  Timeslot");
	        }
	    });
	    JMenuItem drop_TimeslotSD = new JMenuItem("Timeslot with Separate Days");
	    drop_TimeslotSD.setMnemonic('S');
	    drop_TimeslotSD.addActionListener(new ActionListener()
	    {
            public void actionPerformed(ActionEvent evt)
            {
	            dropTypeNum=1;
	            DropMenu.setText("Insert Mode:  Timeslot with Separate Days");
	        }
	    });	    
	    JMenuItem drop_TimeslotSDCH = new JMenuItem("Timeslot with Separate Days and Contact Hour Truncation");
	    drop_TimeslotSDCH.setMnemonic('C');
	    drop_TimeslotSDCH.addActionListener(new ActionListener()
	    {
            public void actionPerformed(ActionEvent evt)
            {
	            dropTypeNum=8;
	            DropMenu.setText("Insert Mode:  Timeslot with Separate Days and Contact Hour Truncation");
	        }
	    });	    	    
	    JMenuItem drop_BlockTS = new JMenuItem("Block with Timeslot Starts");
	    drop_BlockTS.setMnemonic('B');
	    drop_BlockTS.addActionListener(new ActionListener()
	    {
            public void actionPerformed(ActionEvent evt)
            {
	            dropTypeNum=2;
	            DropMenu.setText("Insert Mode:  Block with Timeslot Starts");
	        }
	    });	    	    	    
	    JMenuItem drop_BlockFP = new JMenuItem("Block with Free Positioning");
	    drop_BlockFP.setMnemonic('F');
	    drop_BlockFP.addActionListener(new ActionListener()
	    {
            public void actionPerformed(ActionEvent evt)
            {
	            dropTypeNum=3;
	            DropMenu.setText("Insert Mode:  Block with Free Positioning");
	        }
	    });	    	    	    
	    JMenuItem drop_FP_MWF3 = new JMenuItem("Free Positioning MWF (3 contact hours)");
	    drop_FP_MWF3.setMnemonic('M');
	    drop_FP_MWF3.addActionListener(new ActionListener()
	    {
            public void actionPerformed(ActionEvent evt)
            {
	            dropTypeNum=4;
	            DropMenu.setText("Insert Mode:  Free Positioning MWF (3 contact hours)");
	        }
	    });	    	    	    
	    JMenuItem drop_FP_MW3 = new JMenuItem("Free Positioning MW (3 contact hours)");
	    drop_FP_MW3.setMnemonic('W');
	    drop_FP_MW3.addActionListener(new ActionListener()
	    {
            public void actionPerformed(ActionEvent evt)
            {
	            dropTypeNum=5;
	            DropMenu.setText("Insert Mode:  Free Positioning MW (3 contact hours)");
	        }
	    });	    	    	    	    
	    JMenuItem drop_FP_TR3 = new JMenuItem("Free Positioning TR (3 contact hours)");
	    drop_FP_TR3.setMnemonic('R');
	    drop_FP_TR3.addActionListener(new ActionListener()
	    {
            public void actionPerformed(ActionEvent evt)
            {
	            dropTypeNum=6;
	            DropMenu.setText("Insert Mode:  Free Positioning TR (3 contact hours)");
	        }
	    });	    	    	    	    	    
	    JMenuItem drop_FP_1 = new JMenuItem("Free Positioning (1 contact hour)");
	    drop_FP_1.setMnemonic('1');
	    drop_FP_1.addActionListener(new ActionListener()
	    {
            public void actionPerformed(ActionEvent evt)
            {
	            dropTypeNum=7;
	            DropMenu.setText("Insert Mode:  Free Positioning (1 contact hour)");
	        }
	    });	    	    	    	    	    
	    	    	    
	    DropMenu.add(drop_Timeslot);
	    DropMenu.add(drop_TimeslotSD);
	    DropMenu.add(drop_TimeslotSDCH);
	    DropMenu.add(drop_BlockTS);
	    DropMenu.add(drop_BlockFP);
	    DropMenu.add(drop_FP_MWF3);	    
	    DropMenu.add(drop_FP_MW3);	    
	    DropMenu.add(drop_FP_TR3);	    
	    DropMenu.add(drop_FP_1);	    	    	    	    
	    MainMenu.add(DropMenu);
	}  // end of createMenu function
	/**
	 * Non-floating toolbar with new, edit and delete buttons, which call onNewOO, onEditOO and
	 * onDeleteOO. The icons are loaded through the class loader from the images folder on the
	 * classpath.
	 */
	private void createOfficeHourToolBar()
	{
	    OfficeHourMainTools = new JToolBar("Office Hour Tools");
	    OfficeHourMainTools.setFloatable(false);

	    ToolbarButton NewTimeTool =new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")),
	                				"Input a New Office Hour",25,25);
	        				
	    NewTimeTool.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent evt)
	        {
	            onNewOO();
	        }	        									
	    });

	    ToolbarButton EditTimeTool =new ToolbarButton(new ImageIcon(cl.getResource("images/EditImage.GIF")),
	                				"Edit Office Hour",25,25);
	        				
	    EditTimeTool.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent evt)
	        {
	            onEditOO();
	        }	        									
	    });

	    ToolbarButton DeleteTimeTool =new ToolbarButton(new ImageIcon(cl.getResource("images/RemoveImage.GIF")),
	                				"Delete Office Hour",25,25);
	        				
	    DeleteTimeTool.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent evt)
	        {
	            onDeleteOO();
	        }	        									
	    });


        OfficeHourMainTools.add(NewTimeTool);
        OfficeHourMainTools.add(EditTimeTool);
        OfficeHourMainTools.add(DeleteTimeTool);

	    OfficeHourMainTools.setOpaque(false);
	}
    /**
     * Shows timeInput in a dialog and keeps asking until the input passes all checks or the user
     * cancels. The same panel is shown on each retry, so the user's entries stay in place. With
     * newtime the result is added to parent.officehours; otherwise the entry at pos in officehours
     * is updated. pos is -1 for a new entry.
     */
    private void processTimeInput(TimeSlotInputPanel timeInput, boolean newtime, int pos)
    {
        
        // Without a selected professor there is no owner for the office hour, so nothing is shown.
        if(thisprof==null)
            return;

        String title="";
        if(newtime==true)
            title="Input a New Office Hour";
        else
            title="Edit Office Hour";
            
        String d = "";
        int bth=0;
        int btm=0;
        int eth=0;
        int etm=0;
        boolean timeOK=false;
        boolean processTimeslot=false;        
        // Each pass reads the panel again. Only the first failed check is reported, because every
        // later message also requires errorFound to be false.
        while(timeOK==false)
        {
			   int ret=JOptionPane.showConfirmDialog(this,timeInput,title,JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            // YES_OPTION and OK_OPTION share the same value, so this catches OK. Cancel or closing
            // the dialog ends the loop with processTimeslot false, which leaves all data
            // unchanged.
            if(ret==JOptionPane.YES_OPTION)
            {
                // Day letters are built in the fixed order M, T, W, R, F, with R for Thursday. For
                // example, ticking Tuesday and Thursday gives "TR".
                d="";
                if(timeInput.monday.isSelected())
                    d=d+"M";
                if(timeInput.tuesday.isSelected())
                    d=d+"T";
                if(timeInput.wednesday.isSelected())
                    d=d+"W";
                if(timeInput.thursday.isSelected())
                    d=d+"R";
                if(timeInput.friday.isSelected())
                    d=d+"F";
                bth=((Integer)timeInput.BeginTimeHourInput.getValue()).intValue();
                btm=((Integer)timeInput.BeginTimeMinuteInput.getValue()).intValue();
                eth=((Integer)timeInput.EndTimeHourInput.getValue()).intValue();
                etm=((Integer)timeInput.EndTimeMinuteInput.getValue()).intValue();
                boolean errorFound=false;
                boolean timeConflict=false;
                boolean officeHourConflict=false;
                if(d.length()==0)
                {
                    JOptionPane.showMessageDialog(this,
                        "There must be at least one day of the week selected.",
                        "Days Error",JOptionPane.WARNING_MESSAGE);
                    errorFound=true;
                }
                // Begin must be strictly before end. For example, 9:30–9:30 fails because btm >=
                // etm, and 10:00–9:45 fails on the hour comparison.
                boolean lessthan=true;
                if(bth>eth)
                    lessthan=false;
                if(bth==eth)
                {
                    if(btm>=etm)
                        lessthan=false;
                }
                if((errorFound==false)&&(lessthan==false))
                {
                    JOptionPane.showMessageDialog(this,
                        "The end time must be after the begin time.",
                        "Time Error",JOptionPane.WARNING_MESSAGE);
                    errorFound=true;
                }
                // The slot is built even when earlier checks failed. The conflict scans below
                // still run, but their messages are suppressed once errorFound is set.
                TimeSlot ts = new TimeSlot(d,bth,btm,eth,etm);
                
                // Conflict with teaching: any time of any course whose professor is thisprof that
                // intersects the new slot.
                for(int i=0;i<parent.schedule.size();i++)
                {
                    ScheduleObject so = parent.schedule.get(i);
                    for(int j=0;j<so.times.size();j++)
                    {
                        TimeSlot time = so.times.get(j);
                        if(time.timesIntersect(ts))
                        {
                            if(so.prof.equals(thisprof))
                                timeConflict=true;
                        }
                    }
                }

                if((errorFound==false)&&(timeConflict==true))
                {
                    JOptionPane.showMessageDialog(this,
                        "There is a conflict with the professor's schedule and this office hour.",
                        "Time Error",JOptionPane.WARNING_MESSAGE);
                    errorFound=true;
                }

                // Conflict with the professor's other office hours. When editing, the entry being
                // edited is skipped (matched by equals against officehours.get(pos)), so moving an
                // office hour within its own old time is allowed.
                for(int i=0;i<parent.officehours.size();i++)
                {
                    OfficeHourObject so = parent.officehours.get(i);
                    if(pos>=0)
                    {
                        if(so.equals(officehours.get(pos))==false)
                        {
	                        if(so.time.timesIntersect(ts))
	                        {
	                            if(so.prof.equals(thisprof))
	                                officeHourConflict=true;
	                        }
                        }
                    }
                    else
                    {
                        if(so.time.timesIntersect(ts))
                        {
                            if(so.prof.equals(thisprof))
                                officeHourConflict=true;
                        }
                    }
                }

                if((errorFound==false)&&(officeHourConflict==true))
                {
                    JOptionPane.showMessageDialog(this,
                        "There is a conflict with the this office hour and another office hour.",
                        "Time Error",JOptionPane.WARNING_MESSAGE);
                    errorFound=true;
                }


                if(errorFound==false)
                {
                    timeOK=true;
                    processTimeslot=true;
                }
            }
            else
                timeOK=true;

        }
        // The slot is rebuilt from the last accepted values. When editing, update changes the same
        // object that parent.officehours holds, because updateOfficeHours fills officehours with
        // references taken from that list.
        if(processTimeslot==true)
        {
            TimeSlot ts = new TimeSlot(d,bth,btm,eth,etm);
            if(newtime==true)
                parent.officehours.add(new OfficeHourObject(thisprof,ts));
            else
                officehours.get(pos).update(thisprof,ts);
            // Refresh the list, the total and the schedule image before marking the scheduler
            // changed.
            updateOfficeHours();
            parent.changeMade();
        }

    }
    
    private void onNewOO()
    {
        TimeSlotInputPanel timeInput = new TimeSlotInputPanel();
        processTimeInput(timeInput,true, -1);
    }
    /**
     * The selected row of the office hour list is the index into officehours. Nothing happens when
     * no row is selected. The dialog is pre-filled with the existing time.
     */
    private void onEditOO()
    {
        int pos = OfficeHourDisplayList.getSelectedIndex();
        if(pos>=0)
        {
	        TimeSlotInputPanel timeInput = new TimeSlotInputPanel(officehours.get(pos).time);
	        processTimeInput(timeInput,false, pos);
	    }
    }
    /**
     * Asks for confirmation, then removes the entry from the shared list by equals-based indexOf.
     * If the entry is no longer there, the removal is skipped, but the display is still refreshed
     * and the change still recorded.
     */
    private void onDeleteOO()
    {
        int pos = OfficeHourDisplayList.getSelectedIndex();
        if(pos>=0)
        {
			    String m = "This will remove the office hour "+officehours.get(pos).time.toDisplayString();
			    m=m+".\nDo you wish to remove the office hour?";
			    int resp = JOptionPane.showConfirmDialog(this, m , "Remove Office Hour",JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
	        if(resp==JOptionPane.YES_OPTION)
	        {
	            int index = parent.officehours.indexOf(officehours.get(pos));
	            if(index>=0)
	                parent.officehours.remove(index);
	            updateOfficeHours();
	            parent.changeMade();
	        }
        }
    }
    
    private void createProfToolBar()
    {
        ProfTools = new JToolBar("Prof");
        ProfTools.setFloatable(false);
        ProfTools.add(new JLabel("   Faculty   "));
    }
    
    /**
     * Maps dropTypeNum to a mode code. Any value outside 0–8 gives "T", the same as mode 0.
     */
    public String getDropMode()
    {
        if(dropTypeNum==0)
            return "T";
        if(dropTypeNum==1)
            return "TSD";
        if(dropTypeNum==2)
            return "BTS";
        if(dropTypeNum==3)
            return "BFP";
        if(dropTypeNum==4)
            return "FPMWF3";
        if(dropTypeNum==5)
            return "FPMW3";
        if(dropTypeNum==6)
            return "FPTR3";
        if(dropTypeNum==7)
            return "FP1";
            
        if(dropTypeNum==8)
            return "TSDCHT";

        return "T";
    }
    
    
    
    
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
    /**
     * A double left click on an office hour opens it for editing. Clicks on the faculty list come
     * here too, but are ignored.
     */
    public void mouseClicked(MouseEvent e)
    {
        if(e.getSource()==OfficeHourDisplayList)
        {
            if(e.getClickCount()==2&&e.getButton()==MouseEvent.BUTTON1)
            {
                onEditOO();
            }
        }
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
    /**
     * Rebuilds officehours and its display from parent.officehours for thisprof. With no
     * professor, the list is emptied and hidden. The list is shown only when at least one entry
     * exists. An entry that overlaps one of the professor's course times gets a "TIME CONFLICT"
     * suffix.
     */
    private void updateOfficeHours()
    {
        officehours = new ArrayList<OfficeHourObject>();
        OfficeHourModel.clear();
        if(thisprof==null)
        {
            OfficeHourDisplayList.setVisible(false);
            return;
        }
        
        for(int i=0;i<parent.officehours.size();i++)
        {
            if(parent.officehours.get(i).prof.equals(thisprof))
                officehours.add(parent.officehours.get(i));
        }
        
        OfficeHourDisplayList.setVisible(false);
        for(int i=0;i<officehours.size();i++)
        {
            OfficeHourDisplayList.setVisible(true);
            boolean timeConflict=false;
            for(int k=0;k<parent.schedule.size();k++)
            {
                ScheduleObject so = parent.schedule.get(k);
                for(int j=0;j<so.times.size();j++)
                {
                    TimeSlot time = so.times.get(j);
                    if(time.timesIntersect(officehours.get(i).time))
                    {
                        if(so.prof.equals(thisprof))
                            timeConflict=true;
                    }
                }
            }
            String DisplayString = officehours.get(i).time.toDisplayString12HR();
            if(timeConflict==true)
	            DisplayString=DisplayString+" ---  TIME CONFLICT";
            OfficeHourModel.addElement(DisplayString);
        }
        // The total is summed in minutes and converted to hours rounded to two decimals. For
        // example, 150 minutes gives round(250)/100 = 2.5, and 100 minutes gives round(166.67)/100
        // = 1.67.
        int totalOOMinutes=0;
        for(int i=0;i<officehours.size();i++)
        {
	        totalOOMinutes=totalOOMinutes+officehours.get(i).time.totalSlotMinutes();
	    }
		
		float totalHoursDec = (float)(((double)(Math.round(100*(double)totalOOMinutes/60)))/(double)100);
		OfficeHoursTotalLabel.setText(""+totalHoursDec);
		
        // The schedule image is redrawn so it shows the changed office hours.
        ProfTimeDisplay.updateImage();
    }
    
	private void updateTitleBar(String des)
	{
		setTitle("Professor Schedule Viewer:   "+des);
	}
	
	/**
	 * Rebuilds the faculty list while keeping the current selection by name. The selected name is
	 * saved, setupProfList refills the list (selecting index 0), and the list is searched
	 * case-insensitively for the saved name. If several names match, the last one wins. If none
	 * matches, index 0 stays selected. An empty list clears the professor.
	 */
	public void update()
	{
	    
	    String selectedString="";
	    int selind=-1;
	    if(ProfDisplayList.getModel().getSize()>0)
	    {
		    selind=ProfDisplayList.getSelectedIndex();
		    if(selind>=0)
		        selectedString=(String)ProfDisplayList.getModel().getElementAt(selind);
		}
		setupProfList();
		if(ProfDisplayList.getModel().getSize()>0)
		{
		    int newselind=0;
		    for(int j=0;j<ProfDisplayList.getModel().getSize();j++)
		    {
			    String teststr1=(String)ProfDisplayList.getModel().getElementAt(j);
			    if(teststr1.equalsIgnoreCase(selectedString))
			        newselind=j;
			}
			ProfDisplayList.setSelectedIndex(newselind);
	    }
	    else
	    {
	        thisprof=null;
	        ProfTimeDisplay.setProf(null);		        
	    }
		ProfTimeDisplay.updateImage();
	}		
	
	/**
	 * Runs on each selection event and makes the selected faculty member current in every panel.
	 * The selected index is used directly on parent.faculty, which relies on setupProfList keeping
	 * both in the same order.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
	    // Clearing the model moves the selection to -1, so faculty.get(-1) throws during a
	    // rebuild. The catch ignores that and any other exception, leaving whatever the steps
	    // before the throw had already set.
	    try
	    {
            if(parent.faculty.size()>0)
            {
                int si = ProfDisplayList.getSelectedIndex();
	            thisprof=parent.faculty.get(si);
	            String profDes = thisprof.toFormalNameString();
	            ProfScheduleAndOfficeHours.setVisible(true);
	            updateTitleBar(profDes);
                ProfTimeDisplay.setProf(thisprof);	
                ProfDisplay.setProfessor(thisprof);
                updateOfficeHours();
            }
            else
            {
                thisprof=null;
                ProfTimeDisplay.setProf(null);
                ProfDisplay.setProfessor(null);
                updateTitleBar("");
                ProfScheduleAndOfficeHours.setVisible(false);
            }
        }
        catch(Exception E)
        {
        }
	}		
	
    

    
}
