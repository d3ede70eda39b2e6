/*
 * Builds HTML or plain-text reports from an AcademicScheduler's schedule, faculty and office-hour
 * lists, and shows them in a read-only Swing window with save, copy and print tools. A constructor
 * records the report type and an option subtype. setupReportGenerator then lays out and shows the
 * window and, for types 1 to 8, calls the matching onGenerate method, which sets the title and
 * loads the pane from a String builder. Each builder takes a printYN flag: false gives the larger
 * on-screen styling, and true gives the compact styling that onPrint renders into a second pane
 * that is never added to the window. CurrentReportType is the shared state that the toolbar, print
 * and save code all switch on, and 1000 marks caller-supplied plain text.
 */
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * A report window tied to one AcademicScheduler. Every report is rebuilt from the parent's live
 * lists each time it is shown or printed, so a print reflects the schedule at print time, not at
 * open time.
 */
public class ReportGenerator extends javax.swing.JFrame 
{
  /**
   * The visible, read-only pane inside the scroll pane. Its getText() is what Copy-to, Copy All
   * and Save use, so for HTML reports they see the generated markup, not the rendered text.
   */
  private javax.swing.JEditorPane html;
  /**
   * Off-screen pane that onPrint fills with the compact print variant of the current report and
   * clears again after each print attempt, so the on-screen pane is never restyled for printing.
   */
  private javax.swing.JEditorPane printPane;

  private javax.swing.ImageIcon icon = null;

  /**
   * Only the plain-text constructor sets this. onPrint reprints it for report type 1000, because
   * that report has no builder method to regenerate it from.
   */
  private String textString = "";

  private javax.swing.JToolBar MainTools;

  /**
   * Resolves the images/ resources used for the window icon and the toolbar buttons from the same
   * class path as this class.
   */
  public ClassLoader cl = this.getClass().getClassLoader();

  /**
   * Captured in setupReportGenerator. It stays null when the toolkit throws HeadlessException, and
   * onCopyHTML writes to it directly.
   */
  private java.awt.datatransfer.Clipboard clipboard;

  /**
   * The single data source: schedule, faculty and officehours lists, ScheduleDescription, and the
   * lookup, workload and room-or-office display helpers all come from here.
   */
  private AcademicScheduler parent;

  /**
   * 0 means no report, 1 to 8 select the builders (1 assignments by professor, 2 by course, 3
   * faculty, 4 schedule by professor, 5 by course, 6 by time, 7 office hours, 8 by room), and 1000
   * means plain text. The toolbar labels, the print branch and the save extension all depend on
   * it.
   */
  private int CurrentReportType = 0;
  /**
   * Packed options decoded by the builders. In schedule reports, adding 10 includes tentative
   * entries and the remainder picks the name style. In the professor report, adding 100 also adds
   * office hours. Assignment reports treat 1 as showing the extra columns.
   */
  private int CurrentReportSubType = 0;


  /**
   * Opens an empty report window: the type stays 0, so the dispatch in setupReportGenerator runs
   * no builder and only the window and toolbar appear.
   */
  public ReportGenerator(AcademicScheduler parent) 
  {
   super("Reports");
   this.parent = parent;
   // The icon is loaded before setup because setupReportGenerator applies it only when it is
   // non-null.
   icon = new javax.swing.ImageIcon(cl.getResource("images/ReportImage.GIF"));

   setupReportGenerator();

  }

  /**
   * Shows caller-supplied plain text. The type must be set to 1000 before setupReportGenerator,
   * because createToolBar reads it to label Save and Copy as Text and to leave out the Copy-to
   * tool.
   */
  public ReportGenerator(AcademicScheduler parent, String textStr, String titleString) 
  {
   this.parent = parent;
   icon = new javax.swing.ImageIcon(cl.getResource("images/ReportImage.GIF"));
   // Type 1000 matches none of the builder branches in setupReportGenerator, so nothing overwrites
   // the pane, and this constructor fills it itself once setup returns.
   CurrentReportType = 1000;
   CurrentReportSubType = 0;
   textString = textStr;

   setupReportGenerator();


   // A blank or whitespace-only ScheduleDescription leaves just the given title. Otherwise the
   // description is prefixed, for example "Fall - Notes" for description "Fall" and title "Notes".
   if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    setTitle(parent.ScheduleDescription + " - " + titleString);
   }
   else
   {
    setTitle(titleString);
   }


   // Display plain text in the editor pane.
   html.setContentType("text/plain"); 
   // The content type is set first because switching it installs a new document, which would
   // discard any text loaded before it.
   html.setText(textString);
   // Moving the caret to 0 scrolls the view back to the start of the long report instead of
   // leaving it at the end after setText.
   html.setCaretPosition(0);

  }

  /**
   * Opens a generated report. The type picks the builder and the subtype its options; for example,
   * type 6 with subtype 13 gives the time-sorted schedule with tentative entries and the third
   * name style.
   */
  public ReportGenerator(AcademicScheduler parent, int reporttype, int reportsubtype) 
  {
   super();
   this.parent = parent;
   icon = new javax.swing.ImageIcon(cl.getResource("images/ReportImage.GIF"));
   CurrentReportType = reporttype;
   CurrentReportSubType = reportsubtype;

   setupReportGenerator();
   
  }


  /**
   * Order matters here. The toolbar is built before the content pane references MainTools, the
   * window is shown, and only then is the report for CurrentReportType generated, so the builders
   * always find html already created.
   */
  private void setupReportGenerator()
  {


  if (icon != null) 
  {
   // setIconImage is only reached when a constructor has loaded the icon first.
   setIconImage(icon.getImage());
  }


  java.awt.Dimension screen= java.awt.Toolkit.getDefaultToolkit().getScreenSize();

  // The window is offset 10% of the screen width from the left and 20 pixels from the top, and
  // sized to 75% of each screen dimension; on a 1920x1080 screen that is x=192, width 1440, height
  // 810.
  setBounds((int)(0.10*screen.width), 20, (int)(0.75*screen.width), (int)(0.75*screen.height));

  setBackground(new java.awt.Color(255, 255, 255));

  // Closing disposes only this report window, leaving the scheduler application running.
  setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);

  // createToolBar must run before MainTools is added to the NORTH region, and it relies on
  // CurrentReportType having already been set by the constructor.
  createToolBar();

  html = new javax.swing.JEditorPane(); 

  // The pane is read-only, yet selections still work, which the Copy Selected and Copy All tools
  // rely on.
  html.setEditable(false);

  // The print pane gets no parent container; the Swing printing API lays it out for the page on
  // its own.
  printPane = new javax.swing.JEditorPane();

  javax.swing.JScrollPane scroller = new javax.swing.JScrollPane();

  javax.swing.JViewport vp = scroller.getViewport();

  // Adding the pane to the viewport makes it the scrolled view, so long reports scroll inside the
  // CENTER region.
  vp.add(html);

  getContentPane().setLayout(new java.awt.BorderLayout());

  getContentPane().add(MainTools, java.awt.BorderLayout.NORTH);
  getContentPane().add(scroller, java.awt.BorderLayout.CENTER);



  // Obtaining the system clipboard throws HeadlessException when no display is available, so the
  // window still builds in that case, with clipboard left null.
  try
  {
  java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
  clipboard = toolkit.getSystemClipboard();
  }
  catch(java.awt.HeadlessException hex)
  {
   clipboard = null;
  } 


  // After the window is shown, the dispatch below maps types 1 to 8 to their onGenerate methods;
  // any other value, including 0 and 1000, runs none of them.
  setVisible(true);


  // Populate data
  if(CurrentReportType == 1) { onGenerateCourseAssignmentsByProfessor(); } 
  else if(CurrentReportType == 2) { onGenerateCourseAssignmentsByCourse(); }
  else if(CurrentReportType == 3) { onGenerateFacultyList(); }
  else if(CurrentReportType == 4) { onGenerateScheduleByProfessor(); }
  else if(CurrentReportType == 5) { onGenerateScheduleByCourse(); }
  else if(CurrentReportType == 6) { onGenerateScheduleByTime(); }
  else if(CurrentReportType == 7) { onGenerateOfficeHourSchedule(); }
  else if(CurrentReportType == 8) { onGenerateScheduleByRoom(); }

  }



  /**
   * The toolbar is fixed in place and holds, in order: Save, a separator image, Copy All, Copy
   * Selected, Copy-to for HTML reports only, another separator, and Print. Each button forwards to
   * a private handler.
   */
  private void createToolBar()
  {

    MainTools = new javax.swing.JToolBar("Report Generator Tools");
    // Set toolbar not to be floatable
    MainTools.setFloatable(false);

    // The label word is switched to Text for plain-text reports so the Copy-to and Save tooltips
    // name the format the pane actually holds.
    String FileType = "HTML";

    if(CurrentReportType == 1000)
    {
     FileType = "Text";
    }

    // Copies the pane's raw getText() rather than a selection; for HTML reports that is the markup
    // source. It is built for every type but added only for HTML reports.
    ToolbarButton CopyTool = new ToolbarButton(
        new javax.swing.ImageIcon(cl.getResource("images/CopyHTMLImage.GIF")),
        "Copy to "+FileType, 25, 25);

    CopyTool.addActionListener(
        new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt)
          {
           onCopyHTML();
          }
         });



    // Selects the whole document, copies it through the pane's own copy action, and then clears
    // the selection.
    ToolbarButton CopyAllTool = new ToolbarButton(
        new javax.swing.ImageIcon(cl.getResource("images/CopyImage.GIF")),
        "Copy All", 25, 25);

    CopyAllTool.addActionListener(
        new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt)
          {
           onCopyAll(); 
          }
         });

    // Copies only what the user has selected, using the pane's transfer handler.
    ToolbarButton CopySelectedTool = new ToolbarButton(
        new javax.swing.ImageIcon(cl.getResource("images/CopySelectedImage.GIF")),
        "Copy Selected", 25, 25);

    CopySelectedTool.addActionListener(
        new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt)
          {
           onCopySelected(); 
          }
         });




    // Opens a save dialog whose filter and forced extension follow CurrentReportType, as labelled
    // by FileType.
    ToolbarButton SaveTool = new ToolbarButton(
        new javax.swing.ImageIcon(cl.getResource("images/FileSaveImage.GIF")),
        "Save as "+FileType+"...", 25, 25);

    SaveTool.addActionListener(
        new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt)
          {
           onSaveHTML(); 
          }
         });

    // Regenerates the current report in its compact print form and shows the print dialog.
    ToolbarButton PrintTool = new ToolbarButton(
        new javax.swing.ImageIcon(cl.getResource("images/PrintIcon.GIF")),
        "Print...", 25, 25);

    PrintTool.addActionListener(
        new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt)
          {
           onPrint();
          }
         });



    // Buttons appear left to right in the order they are added here.
    MainTools.add(SaveTool);
    MainTools.add(new javax.swing.JLabel(
        new javax.swing.ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));
    MainTools.add(CopyAllTool);
    MainTools.add(CopySelectedTool);
    // Plain-text reports have no separate source form to copy, so the Copy-to button is left off
    // the toolbar.
    if(CurrentReportType != 1000)
    {
     MainTools.add(CopyTool);
    }
    MainTools.add(new javax.swing.JLabel(
        new javax.swing.ImageIcon(cl.getResource("images/ToolSeparatorImage.GIF"))));
    MainTools.add(PrintTool);

  } 

  

  //*************************************************************************
  //*************************************************************************
  //
  // Functions to generate report strings
  //
  //*************************************************************************
  //*************************************************************************

  //***********************************************
  //***********************************************
  private String CSS_smallft1()
  {
   // Each CSS helper returns a self-contained STYLE block defining a single class. The builders
   // concatenate the blocks they need ahead of the DIV that uses them. This one is the compact
   // print font: 10pt with no margin.
   String ReportString = "";

   ReportString += "<STYLE TYPE='text/css'>";
   ReportString += ".smallft1 { ";
   ReportString += "margin: 0 0 0 0;";
   ReportString += "font-family: 'Trebuchet MS', verdana, arial, helvetica, Tahoma, sans-serif;";
   ReportString += "font-size:10pt;";
   ReportString += "}";
   ReportString += "</STYLE>";

   return ReportString;
  }

  //***********************************************
  //***********************************************
  private String CSS_regft1()
  {
   // Screen styling: 20pt text with 10pt vertical and 20pt horizontal margins, used whenever
   // printYN is false.
   String ReportString = "";

   ReportString += "<STYLE TYPE='text/css'>";
   ReportString += ".regft1 { ";
   ReportString += "margin: 10pt 20pt 10pt 20pt;";
   ReportString += "font-family: 'Trebuchet MS', verdana, arial, helvetica, Tahoma, sans-serif;";
   ReportString += "font-size:20pt;";
   ReportString += "}";
   ReportString += "</STYLE>";

   return ReportString;
  }

  //***********************************************
  //***********************************************
  private String CSS_redit()
  {
   // Italic red text, wrapped around tentative entries inside their square brackets.
   String ReportString = "";

   ReportString += "<STYLE TYPE='text/css'>";
   ReportString += ".redit { ";
   ReportString += "font-style:italic;";
   ReportString += "color:red;";
   ReportString += "}";
   ReportString += "</STYLE>";

   return ReportString;
  }

  //***********************************************
  //***********************************************
  private String CSS_red()
  {
   // Plain red, used for the " (Tentative) " tag that closes each bracketed tentative entry.
   String ReportString = "";

   ReportString += "<STYLE TYPE='text/css'>";
   ReportString += ".red { ";
   ReportString += "color:red;";
   ReportString += "}";
   ReportString += "</STYLE>";

   return ReportString;
  }

  //***********************************************
  //***********************************************
  private String onGenerateFacultyListString(boolean printYN)
  {
   // Lists every faculty member, ordered by Professor.less, in a bordered three-column table of
   // name, short designation and an empty filler column.
   String ReportString = "";


   //Setup CSS
   if(printYN)
   {
    // Print output uses the compact class and smaller cell padding; screen output uses the larger
    // class.
    ReportString += CSS_smallft1();
    ReportString += "<DIV class=smallft1>";
   }
   else
   {
    ReportString += CSS_regft1();
    ReportString += "<DIV class=regft1>";
   }
   
   // Every report header puts the title on the left and the Date.toString() time of generation on
   // the right.
   java.util.Date now = new java.util.Date();

   ReportString += "<TABLE BORDER=0 CELLPADDING=0 CELLSPACING=0 WIDTH=100%>";
   ReportString += "<TR>";
   ReportString += "<TD ALIGN=LEFT>";
   // The title gains the schedule description prefix only when ScheduleDescription is not blank
   // after trimming.
   if(parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    ReportString += "Faculty List";
   }
   else
   {
    ReportString += parent.ScheduleDescription + " - Faculty List";
   }
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=RIGHT>";
   ReportString += now.toString();
   ReportString += "</TD>";
   ReportString += "</TR>";
   ReportString += "</TABLE>";

   // Generate faculty list
   ArrayList<Professor> tempfaculty = new ArrayList<Professor>();
   
   // Make a copy of the faculty
   for(int i=0;i<parent.faculty.size();i++)
   {
    // Sorting a separate list keeps parent.faculty in its own order; only the references are
    // copied into tempfaculty.
    tempfaculty.add(parent.faculty.get(i));
   }

   // Sort the faculty list
   for(int j=1; j<tempfaculty.size(); j++)
   {
    // This is a bubble sort. Pass j bubbles the largest remaining element to position size-j, and
    // elements swap only when the later one is strictly less, so equal professors keep their
    // original relative order.
    for(int k=0;k<(tempfaculty.size())-j;k++)
    {
     if(Professor.less(tempfaculty.get(k+1), tempfaculty.get(k)))
     {
      Professor temp = tempfaculty.get(k+1);
      tempfaculty.set(k+1,tempfaculty.get(k));
      tempfaculty.set(k,temp);
     }
    }
   }

   // Now display the faculty list
   if (printYN)
   {
    // Border 1 draws cell lines. Padding is 3 when printing and 8 on screen.
    ReportString += "<TABLE BORDER=1 CELLPADDING=3 CELLSPACING=0 WIDTH=100%>";
   }
   else
   {
    ReportString += "<TABLE BORDER=1 CELLPADDING=8 CELLSPACING=0 WIDTH=100%>";
   }


   ReportString += "<TR>";
   // WIDTH=0% NOWRAP shrinks the first two columns to their content, and the 100% third column
   // absorbs the remaining width.
   ReportString += "<TD ALIGN=CENTER WIDTH=0% NOWRAP>";
   ReportString += "<B>Professor</B>";
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=CENTER WIDTH=0% NOWRAP>";
   ReportString += "<B>SD</B>";
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=CENTER WIDTH=100%>";
   ReportString += "&nbsp;";
   ReportString += "</TD>";
   ReportString += "</TR>";

   // One row per professor, in sorted order. An empty faculty list leaves just the header row.
   for(int row=0;row<tempfaculty.size();row++)
   {    
    ReportString += "<TR>";
    ReportString += "<TD ALIGN=LEFT WIDTH=0% NOWRAP>";
    // toNameString and shortDes come from Professor and are inserted without HTML escaping.
    ReportString += "<B>" + tempfaculty.get(row).toNameString() + "</B>";
    ReportString += "</TD>";
    ReportString += "<TD ALIGN=CENTER WIDTH=0% NOWRAP>";
    ReportString += "<B>" + tempfaculty.get(row).shortDes + "</B>";
    ReportString += "</TD>";
    ReportString += "<TD ALIGN=CENTER WIDTH=100%>";
    ReportString += "&nbsp;";
    ReportString += "</TD>";
    ReportString += "</TR>";
   } 

   ReportString += "</TABLE><BR></DIV>";

   return ReportString;
  }

  //***********************************************
  //***********************************************
  private String onGenerateScheduleByTimeString(boolean printYN)
  {
   // Groups the schedule by each entry's earliest meeting slot, under one heading per distinct
   // slot in TimeSlot.timeLess order. Entries with no times follow under a TBA heading. Linked
   // partner meetings are folded into their main course's row.
   String ReportString = "";

   boolean includeTentative = false;
   int nameStyle = 0;

   // For example, subtype 13 sets includeTentative and nameStyle 3, while subtype 2 leaves
   // tentative entries out and uses nameStyle 2.
   if(CurrentReportSubType >= 10)
   {
    includeTentative = true;
    nameStyle = CurrentReportSubType-10;
   }
   else
   {
    nameStyle = CurrentReportSubType;
   }

   // A zero style, from subtype 0 or 10, falls back to style 1, the professor's short designation.
   if(nameStyle == 0)
   {
    nameStyle = 1;
   }

   //Setup CSS
   ReportString += CSS_redit();
   // Both tentative classes are emitted before the font class so the SPAN markup below can use
   // them in either variant.
   ReportString += CSS_red();
   if(printYN)
   {
    ReportString += CSS_smallft1();
    ReportString += "<DIV class=smallft1>";
   }
   else
   {
    ReportString += CSS_regft1();
    ReportString += "<DIV class=regft1>";
   }
   

   java.util.Date now = new java.util.Date();

   ReportString += "<TABLE BORDER=0 CELLPADDING=0 CELLSPACING=0 WIDTH=100%>";
   ReportString += "<TR>";
   ReportString += "<TD ALIGN=LEFT>";
   if(parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    ReportString += "Schedule Sorted by Time";
   }
   else
   {
    ReportString += parent.ScheduleDescription + " - Schedule Sorted by Time";
   }
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=RIGHT>";
   ReportString += now.toString();
   ReportString += "</TD>";
   ReportString += "</TR>";
   ReportString += "</TABLE>";

   // Generate a list of timeslots that are currently being used in the schedule
   ArrayList<TimeSlot> timeslotInSchedule = new ArrayList<TimeSlot>();

   // Headings come only from non-linked entries and from main courses of links, so a slot used
   // solely by a secondary linked entry gets no heading of its own.
   for(int i=0;i<parent.schedule.size();i++)
   {
    ScheduleObject so = parent.schedule.get(i);
    // The isLinked() test inside the second clause is always true when that clause is reached, so
    // in effect this reads: not linked, or the main course.
    if(!so.isLinked() || (so.isLinked() && so.isMainCourse()))
    {
     if(so.times.size() > 0)
     {
      // Find the first (earliest) timeslot for the class
      TimeSlot firstSlot = so.times.get(0);
      // A linear scan keeps the slot that timeLess ranks earliest; with a single time the first
      // slot is kept.
      for(int j=1;j<so.times.size();j++)
      {
       if(TimeSlot.timeLess(so.times.get(j), firstSlot))
       {
        firstSlot = so.times.get(j);
       }
      }

      // Added the first timeslot to the timeslotInSchedule list
      // Only if it's not already in there
      boolean found = false;
      // A slot is added only if no stored slot is isTimeEqual to it, so two courses starting at
      // the same time share one heading even though they are different TimeSlot objects.
      for(int j=0;j<timeslotInSchedule.size();j++)
      {
       if(TimeSlot.isTimeEqual(timeslotInSchedule.get(j), firstSlot)) { found = true; }
      } 
      if(!found)
      {
       // A clone is stored, so the sort below reorders this list without touching the entry's own
       // times list.
       timeslotInSchedule.add(firstSlot.clone());
      }
     }
    }
   }


   // Sort the timeslot list
   for(int j=1; j<timeslotInSchedule.size(); j++)
   {
    // The same stable bubble sort as in the faculty list, ordered by TimeSlot.timeLess.
    for(int k=0;k<(timeslotInSchedule.size())-j;k++)
    {
     if(TimeSlot.timeLess(timeslotInSchedule.get(k+1), timeslotInSchedule.get(k)))
     {
      TimeSlot temp = timeslotInSchedule.get(k+1);
      timeslotInSchedule.set(k+1,timeslotInSchedule.get(k));
      timeslotInSchedule.set(k,temp);
     }
    }
   }

   if(printYN)
   {
    ReportString += "<TABLE BORDER=0 CELLPADDING=3 CELLSPACING=0 WIDTH=100%>";
   }
   else
   {
    ReportString += "<TABLE BORDER=0 CELLPADDING=5 CELLSPACING=0 WIDTH=100%>";
   }

   // Go through timeslots in schedule and display schedule
   ArrayList<ScheduleObject> coursesched = new ArrayList<ScheduleObject>();
   // These flags are recomputed for each heading and decide whether that heading is printed at
   // all.
   boolean allLinked;
   boolean allTentative;
   int slot = 0;
   // One pass per distinct slot. The list for the slot is rebuilt each time and is not carried
   // over to the next heading.
   while(slot < timeslotInSchedule.size())
   {
    // Generate courses in schedule at a specific time
    coursesched = new ArrayList<ScheduleObject>();
    TimeSlot currentTime = timeslotInSchedule.get(slot);

    // Every schedule entry is gathered here, including secondary linked ones, whenever its
    // earliest slot equals the heading slot; the row loop below filters them again.
    for(int k=0;k<parent.schedule.size();k++)
    {
     ScheduleObject so = parent.schedule.get(k);

     if(so.times.size() > 0)
     {
      TimeSlot firstSlot = so.times.get(0);
      for(int j=1;j<so.times.size();j++)
      {
       if(TimeSlot.timeLess(so.times.get(j), firstSlot))
       {
        firstSlot = so.times.get(j);
       }
      }
      if(TimeSlot.isTimeEqual(currentTime, firstSlot))
      {
       coursesched.add(so);
      }
     }
    }

    // Sort the courses based on course and section
    for(int k=1; k<coursesched.size(); k++)
    {
     for(int j=0;j<(coursesched.size())-k;j++)
     {
      // The ordering uses String.compareTo on the short course-section text, so digits compare
      // character by character, not by numeric value.
      if(coursesched.get(j+1).toShortStringCourseSection().compareTo(coursesched.get(j).toShortStringCourseSection()) < 0)
      {
       ScheduleObject temp = coursesched.get(j+1);
       coursesched.set(j+1,coursesched.get(j));
       coursesched.set(j,temp);
      }
     }
    }

    // Determine if all items are linked courses
    allLinked = true;
    // allLinked stays true only if every gathered entry is a secondary linked entry. Such a group
    // would print no rows, so its heading is suppressed.
    for(int k=0;k<coursesched.size(); k++)
    {
     if(!coursesched.get(k).isLinked() || (coursesched.get(k).isLinked() && coursesched.get(k).isMainCourse()))
     {
      allLinked = false;
     }
    }

    // Determine if all items are tentative
    allTentative = true;
    // With tentative entries excluded, a slot whose entries are all tentative would print no rows,
    // so its heading is skipped too.
    for(int k=0; k<coursesched.size(); k++)
    {
     if(!coursesched.get(k).tentative)
     {
      allTentative = false;
     }
    }

    // A heading prints when at least one entry is a main or unlinked course, and either some entry
    // is firm or tentative entries are wanted.
    if( (!allLinked) && ((!allTentative) || includeTentative) )
    {
    // Display schedule for time
    if(coursesched.size() > 0)
    {
     ReportString += "<TR>";
     ReportString += "<TD ALIGN=LEFT NOWRAP COLSPAN=2>";
     // The heading shows the slot's time without its days, since entries sharing a start time may
     // meet on different days.
     ReportString += "<B>" + currentTime.toDisplayString12HRNoDays() +  "</B>";
     ReportString += "</TD>";
     ReportString += "</TR>";
    
     for(int row=0;row<coursesched.size(); row++)
     {
      ScheduleObject temp = coursesched.get(row);
      // Rows are written only for main or unlinked entries that pass the tentative filter;
      // secondary linked entries appear inside their main course's row instead.
      if( (!temp.tentative || includeTentative) && (!temp.isLinked() || temp.isMainCourse()) )
      {
       ReportString += "<TR>";
       ReportString += "<TD>&nbsp&nbsp&nbsp</TD>";
       ReportString += "<TD WIDTH=100% ALIGN=LEFT>";
       String profname = "";
       // Style 1 gives shortDes, 2 the last name, 3 the short name form and 4 the formal form. Any
       // other style leaves the name empty.
       if(nameStyle == 1) { profname = temp.prof.shortDes; }
       if(nameStyle == 2) { profname = temp.prof.lastname; }
       if(nameStyle == 3) { profname = temp.prof.toShortNameString(); }
       if(nameStyle == 4) { profname = temp.prof.toFormalNameString(); }
   
       // Added the course section and professor
       if(temp.tentative) { ReportString += "[ <SPAN class=redit>"; }
       // A tentative entry's whole row is opened with "[ " and the italic red SPAN here and closed
       // after the subtitle below, so every part of the row is marked.
       ReportString += temp.toShortStringCourseSection() + " " + profname + " ";
   
       // Add the times and rooms for the first class
       if(temp.times.size() > 0)
       {
        // times and rooms are parallel lists: rooms.get(j) is the room for times.get(j). Each
        // meeting prints as the time with days, followed by the room or the professor's office as
        // parent resolves it.
        for(int j=0;j<temp.times.size();j++)
        {
         ReportString += temp.times.get(j).toDisplayString12HR() + " " + 
           parent.toDisplayStringRoomOrOffice(temp.rooms.get(j), temp.prof);
         // The separator is added between meetings only, so the last meeting has no trailing
         // comma.
         if(j<temp.times.size()-1) { ReportString += ", "; }
        }
       }
       else
       {
        // A main entry with no meetings shows TBA in place of times.
        ReportString += "TBA";
       }

       // Add in the times and rooms for the rest of the link
       if(temp.isLinked() && temp.isMainCourse())
       {
        // Partners in the same link taught by the same professor have their meetings appended
        // after a comma, as if they were more meetings of the main course.
        for(int n=0;n<parent.schedule.size();n++)
        {
         // Partners are matched by linknumber, with equals() excluding the row's own entry.
         // Tentative partners count only when tentative entries are included.
         if(parent.schedule.get(n).linknumber == temp.linknumber && !parent.schedule.get(n).equals(temp) 
             && parent.schedule.get(n).prof.equals(temp.prof) && (!parent.schedule.get(n).tentative || includeTentative))
         {
          ReportString += ", ";
          // A tentative partner inside a firm row gets its own bracket and tag. When the row is
          // already tentative, the outer bracket covers it.
          if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "[ <SPAN class=redit>"; }

          if(parent.schedule.get(n).times.size() > 0)
          {
           for(int j=0;j<parent.schedule.get(n).times.size();j++)
           {
            ReportString += parent.schedule.get(n).times.get(j).toDisplayString12HR() 
              + " " + parent.toDisplayStringRoomOrOffice(parent.schedule.get(n).rooms.get(j), parent.schedule.get(n).prof);
            if(j<parent.schedule.get(n).times.size()-1) { ReportString += ", "; }
           }
          }
          else
          {
           ReportString += "TBA";
          }
          if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
         }
        }
    
        // Check for professor change
        for(int n=0;n<parent.schedule.size();n++)
        {
         // Partners taught by a different professor are appended after " | " with that professor's
         // name, so each instructor's share of the link stays visible.
         if(parent.schedule.get(n).linknumber == temp.linknumber && !parent.schedule.get(n).equals(temp) 
             && (!parent.schedule.get(n).prof.equals(temp.prof)) && (!parent.schedule.get(n).tentative || includeTentative))
         {
          profname = "";
          if(nameStyle == 1) { profname = parent.schedule.get(n).prof.shortDes; }
          if(nameStyle == 2) { profname = parent.schedule.get(n).prof.lastname; }
          if(nameStyle == 3) { profname = parent.schedule.get(n).prof.toShortNameString(); }
          if(nameStyle == 4) { profname = parent.schedule.get(n).prof.toFormalNameString(); }
          // The partner's name is built with the same nameStyle mapping as the row's own
          // professor.
          ReportString += " | ";
          if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "[ <SPAN class=redit>"; }
          ReportString += profname + " ";
          if(parent.schedule.get(n).times.size() > 0)
          {
           for(int j=0;j<parent.schedule.get(n).times.size();j++)
           {
            ReportString += parent.schedule.get(n).times.get(j).toDisplayString12HR() 
               + " " + parent.toDisplayStringRoomOrOffice(parent.schedule.get(n).rooms.get(j), parent.schedule.get(n).prof);
            if(j<parent.schedule.get(n).times.size()-1) { ReportString += ", "; }
           }
          }
          else
          {
           ReportString += "TBA";
          }
          if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
         }
        } 
       }
       // A course flagged hasSubtitle always shows a Subtitle label; a blank subtitle prints as
       // TBA.
       if(temp.course.hasSubtitle)
       {
        ReportString += " Subtitle: ";
        if(temp.getSubtitle().trim().equalsIgnoreCase(""))
        {
         ReportString += "TBA  ";
        }
        else
        {
         ReportString += temp.getSubtitle().trim() + "  ";
        }
       }
       // This closes the bracket opened before the course-section text, and adds the red tentative
       // tag.
       if(temp.tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
       ReportString += "</TD>";
       ReportString += "</TR>";
      }
     }  
    }
    }
    // The slot index advances only after the whole group for the slot has been written.
    slot++;
   }

     // Once the list has been exhausted, start on the TBA courses
     coursesched = new ArrayList<ScheduleObject>();
     // Entries with no meeting times at all have no earliest slot, so they were missed above and
     // are collected here for the closing TBA group.
     for(int k=0;k<parent.schedule.size();k++)
     {
      ScheduleObject so = parent.schedule.get(k);
      if(so.times.size() == 0)
      {
       coursesched.add(so);
      }
     }

     // Sort the courses based on course and section
     for(int k=1; k<coursesched.size(); k++)
     {
      for(int j=0;j<(coursesched.size())-k;j++)
      {
       // The TBA group uses the same lexicographic course-section order as the timed groups.
       if(coursesched.get(j+1).toShortStringCourseSection().compareTo(coursesched.get(j).toShortStringCourseSection()) < 0)
       {
        ScheduleObject temp = coursesched.get(j+1);
        coursesched.set(j+1,coursesched.get(j));
        coursesched.set(j,temp);
       }
      }
     }
   
     // Determine if all items are linked courses
     allLinked = true;
     // As for the timed groups, a TBA heading is suppressed when every entry is a secondary linked
     // one.
     for(int k=0;k<coursesched.size(); k++)
     {
      if(!coursesched.get(k).isLinked() || (coursesched.get(k).isLinked() && coursesched.get(k).isMainCourse()))
      {
       allLinked = false;
      }
     }
   
     // Determine if all items are tentative
     allTentative = true;
     for(int k=0; k<coursesched.size(); k++)
     {
      if(!coursesched.get(k).tentative)
      {
       allTentative = false;
      }
     }

     // The heading rule matches the timed groups: it needs a main or unlinked entry, plus either a
     // firm entry or the tentative option.
     if( (!allLinked) && ((!allTentative) || includeTentative) )
     {
     // Display schedule for time
     if(coursesched.size() > 0)
     {
      ReportString += "<TR>";
      ReportString += "<TD ALIGN=LEFT NOWRAP COLSPAN=2>";
      // The heading text is TBA rather than a time, since none of these entries has a slot.
      ReportString += "<B>TBA</B>";
      ReportString += "</TD>";
      ReportString += "</TR>";
    
      for(int row=0;row<coursesched.size(); row++)
      {
       ScheduleObject temp = coursesched.get(row);
       // Row filtering and formatting below mirror the timed groups. The times branch takes its
       // TBA path, because every entry here has an empty times list.
       if( (!temp.tentative || includeTentative) && (!temp.isLinked() || temp.isMainCourse()) )
       {
        ReportString += "<TR>";
        ReportString += "<TD>&nbsp&nbsp&nbsp</TD>";
        ReportString += "<TD WIDTH=100% ALIGN=LEFT>";
        String profname = "";
        if(nameStyle == 1) { profname = temp.prof.shortDes; }
        if(nameStyle == 2) { profname = temp.prof.lastname; }
        if(nameStyle == 3) { profname = temp.prof.toShortNameString(); }
        if(nameStyle == 4) { profname = temp.prof.toFormalNameString(); }
   
        // Added the course section and professor
        if(temp.tentative) { ReportString += "[ <SPAN class=redit>"; }
        ReportString += temp.toShortStringCourseSection() + " " + profname + " ";
   
        // Add the times and rooms for the first class
        if(temp.times.size() > 0)
        {
         // Linked partners may still have meetings, and those are listed in the link loops below
         // even though the main entry itself is unscheduled.
         for(int j=0;j<temp.times.size();j++)
         {
          ReportString += temp.times.get(j).toDisplayString12HR() + " " + 
           parent.toDisplayStringRoomOrOffice(temp.rooms.get(j), temp.prof);
          if(j<temp.times.size()-1) { ReportString += ", "; }
         }
        }
        else
        {
         ReportString += "TBA";
        }

        // Add in the times and rooms for the rest of the link
        if(temp.isLinked() && temp.isMainCourse())
        {
         // Same-professor partners are appended after commas, exactly as in the timed groups.
         for(int n=0;n<parent.schedule.size();n++)
         {
          if(parent.schedule.get(n).linknumber == temp.linknumber && !parent.schedule.get(n).equals(temp) 
             && parent.schedule.get(n).prof.equals(temp.prof) && (!parent.schedule.get(n).tentative || includeTentative))
          {
           ReportString += ", ";
           if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "[ <SPAN class=redit>"; }
           if(parent.schedule.get(n).times.size() > 0)
           {
            for(int j=0;j<parent.schedule.get(n).times.size();j++)
            {
             ReportString += parent.schedule.get(n).times.get(j).toDisplayString12HR() 
              + " " + parent.toDisplayStringRoomOrOffice(parent.schedule.get(n).rooms.get(j), parent.schedule.get(n).prof);
             if(j<parent.schedule.get(n).times.size()-1) { ReportString += ", "; }
            }
           }
           else
           {
            ReportString += "TBA";
           }
           if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
          }
         }
    
         // Check for professor change
         for(int n=0;n<parent.schedule.size();n++)
         {
          // Partners taught by other professors are appended after " | " with their own names.
          if(parent.schedule.get(n).linknumber == temp.linknumber && !parent.schedule.get(n).equals(temp) 
             && (!parent.schedule.get(n).prof.equals(temp.prof)) && (!parent.schedule.get(n).tentative || includeTentative))
          {
           profname = "";
           if(nameStyle == 1) { profname = parent.schedule.get(n).prof.shortDes; }
           if(nameStyle == 2) { profname = parent.schedule.get(n).prof.lastname; }
           if(nameStyle == 3) { profname = parent.schedule.get(n).prof.toShortNameString(); }
           if(nameStyle == 4) { profname = parent.schedule.get(n).prof.toFormalNameString(); }
           ReportString += " | ";
           if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "[ <SPAN class=redit>"; }
           ReportString += profname + " ";
           if(parent.schedule.get(n).times.size() > 0)
           {
            for(int j=0;j<parent.schedule.get(n).times.size();j++)
            {
             ReportString += parent.schedule.get(n).times.get(j).toDisplayString12HR() 
               + " " + parent.toDisplayStringRoomOrOffice(parent.schedule.get(n).rooms.get(j), parent.schedule.get(n).prof);
             if(j<parent.schedule.get(n).times.size()-1) { ReportString += ", "; }
            }
           }
           else
           {
            ReportString += "TBA";
           }
           if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
          }
         } 
        }
        // Subtitle handling matches the timed rows: the label is always shown, and a blank
        // subtitle prints as TBA.
        if(temp.course.hasSubtitle)
        {
         ReportString += " Subtitle: ";
         if(temp.getSubtitle().trim().equalsIgnoreCase(""))
         {
          ReportString += "TBA  ";
         }
         else
         {
          ReportString += temp.getSubtitle().trim() + "  ";
         }
        }
        if(temp.tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
        ReportString += "</TD>";
        ReportString += "</TR>";
       }
      }  
     }
     }
     // One table closes all groups; an empty schedule yields only the report header and an empty
     // table.
     ReportString += "</TABLE><BR></DIV>";
 
     return ReportString;
  }


  //***********************************************
  //***********************************************
  private String onGenerateScheduleByRoomString(boolean printYN)
  {
   // Groups meetings by room. Under each distinct room, the entries meeting there are ordered by
   // their earliest meeting in that room and show only those times, with meetings elsewhere added
   // in parentheses. Entries with no rooms form a final TBA group.
   String ReportString = "";

   boolean includeTentative = false;
   int nameStyle = 0;

   // The subtype is decoded as in the time report: 10 or more includes tentative entries, the
   // remainder is the name style, and 0 becomes 1.
   if(CurrentReportSubType >= 10)
   {
    includeTentative = true;
    nameStyle = CurrentReportSubType-10;
   }
   else
   {
    nameStyle = CurrentReportSubType;
   }

   if(nameStyle == 0)
   {
    nameStyle = 1;
   }

   //Setup CSS
   ReportString += CSS_redit();
   ReportString += CSS_red();
   if(printYN)
   {
    ReportString += CSS_smallft1();
    ReportString += "<DIV class=smallft1>";
   }
   else
   {
    ReportString += CSS_regft1();
    ReportString += "<DIV class=regft1>";
   }
   
   java.util.Date now = new java.util.Date();

   ReportString += "<TABLE BORDER=0 CELLPADDING=0 CELLSPACING=0 WIDTH=100%>";
   ReportString += "<TR>";
   ReportString += "<TD ALIGN=LEFT>";
   if(parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    ReportString += "Schedule Sorted by Room";
   }
   else
   {
    ReportString += parent.ScheduleDescription + " - Schedule Sorted by Room";
   }
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=RIGHT>";
   ReportString += now.toString();
   ReportString += "</TD>";
   ReportString += "</TR>";
   ReportString += "</TABLE>";

   // Generate a list of rooms that are currently being used in the schedule
   ArrayList<Room> roomInSchedule = new ArrayList<Room>();


   // Every room of every entry is collected, tentative entries included. Duplicates are detected
   // with Room.equal, not equals, and skipped.
   for(int i=0;i<parent.schedule.size();i++)
   {
    ScheduleObject so = parent.schedule.get(i);
    if(so.rooms.size() > 0)
    {
     for(int k=0;k<so.rooms.size();k++)
     {
      // Added the rooms to the  roomInSchedule list
      // Only if it's not already in there
      boolean found = false;
      for(int j=0;j<roomInSchedule.size();j++)
      {
       if(so.rooms.get(k).equal(roomInSchedule.get(j))) { found = true; }
      } 
      if(!found)
      {
       // A clone is stored, so the reordering below leaves the rooms inside the schedule entries
       // unchanged.
       roomInSchedule.add(so.rooms.get(k).clone());
      }
     }
    }
   }

   // Sort the room list (swaps whenever the later room is not less than the earlier one)
   for(int j=0; j<roomInSchedule.size(); j++)
   {
    // Tracing rooms ranked A < B < C by less from [A,B,C]: the first pass swaps A,B and then A,C,
    // giving [B,C,A]; the next pass swaps B,C, giving [C,B,A]. The list therefore ends highest
    // first.
    for(int k=0;k<(roomInSchedule.size())-1-j;k++)
    {
     if(!roomInSchedule.get(k+1).less(roomInSchedule.get(k)))
     {
      Room temp = roomInSchedule.get(k+1);
      roomInSchedule.set(k+1,roomInSchedule.get(k));
      roomInSchedule.set(k,temp);
     }
    }
   }


   if(printYN)
   {
    ReportString += "<TABLE BORDER=0 CELLPADDING=3 CELLSPACING=0 WIDTH=100%>";
   }
   else
   {
    ReportString += "<TABLE BORDER=0 CELLPADDING=5 CELLSPACING=0 WIDTH=100%>";
   }
   // Go through rooms in schedule and display schedule
   ArrayList<ScheduleObject> coursesched = new ArrayList<ScheduleObject>();
   // One heading group per collected room, in the order the sort left them.
   for(int roomIdx = 0; roomIdx<roomInSchedule.size(); roomIdx++)
   {

      // Generate courses in schedule in a specific room
      coursesched = new ArrayList<ScheduleObject>();
      Room currentRoom = roomInSchedule.get(roomIdx);
  
      for(int k=0;k<parent.schedule.size();k++)
      {
       ScheduleObject so = parent.schedule.get(k);
  
       for(int j=0;j<so.rooms.size();j++)
       {
        // An entry joins this room's list once, however many of its meetings are in currentRoom.
        // Tentative entries join only when they are included, so a room with no printed row
        // gets no heading.
        if(currentRoom.equal(so.rooms.get(j)) && !coursesched.contains(so) && (!so.tentative || includeTentative))
        {
         coursesched.add(so);
        }
       }
      }
    // Sort the courses in the room by time slots
    for(int k=1; k<coursesched.size(); k++)
    {
     for(int j=0;j<(coursesched.size())-k;j++)
     {
      // For each adjacent pair, only the meetings held in the current room are gathered, since the
      // times elsewhere must not affect the order within this room.
      ArrayList<TimeSlot> jlist = new ArrayList<TimeSlot>();
      ArrayList<TimeSlot> jp1list = new ArrayList<TimeSlot>();

      for(int ts=0;ts<coursesched.get(j).times.size();ts++)
      {
       if(coursesched.get(j).rooms.get(ts).equal(currentRoom)) { jlist.add(coursesched.get(j).times.get(ts)); }
      }
      for(int ts=0;ts<coursesched.get(j+1).times.size();ts++)
      {
       if(coursesched.get(j+1).rooms.get(ts).equal(currentRoom)) { jp1list.add(coursesched.get(j+1).times.get(ts)); }
      }

      // A pair is compared only when both entries meet in this room. Every gathered entry does,
      // because it was added for matching one of its rooms.
      if(!(jlist.size() ==0) && !(jp1list.size()==0))
      {
       TimeSlot smallestj = jlist.get(0);
       TimeSlot smallestjp1 = jp1list.get(0);
 
       for(int ts=0;ts<jlist.size();ts++)
       {
        // Each entry's key is its earliest in-room meeting under TimeSlot.lessForSort.
        if(TimeSlot.lessForSort(jlist.get(ts), smallestj)) { smallestj = jlist.get(ts); }
       }
       for(int ts=0;ts<jp1list.size();ts++)
       {
        if(TimeSlot.lessForSort(jp1list.get(ts), smallestjp1)) { smallestjp1 = jp1list.get(ts); }
       }
 
       // The swap happens only when the later entry starts strictly earlier, so entries with equal
       // keys keep their schedule order.
       if(TimeSlot.lessForSort(smallestjp1, smallestj))
       {
        ScheduleObject temp = coursesched.get(j+1);
        coursesched.set(j+1,coursesched.get(j));
        coursesched.set(j,temp);
       }
      }
     }
    }

    // Display schedule for room
    if(coursesched.size() > 0)
    {
     ReportString += "<TR>";
     ReportString += "<TD ALIGN=LEFT NOWRAP COLSPAN=2>";
     // The room heading uses Room.toDisplayString. The rows under it use
     // parent.toDisplayStringRoomOrOffice for rooms in other locations.
     ReportString += "<B>" + currentRoom.toDisplayString() +  "</B>";
     ReportString += "</TD>";
     ReportString += "</TR>";
    
     for(int k=0;k<coursesched.size(); k++)
     {
      ScheduleObject temp = coursesched.get(k);
       // The tentative test repeats the one applied while gathering, so excluded tentative entries
       // never reach this point.
       if(!temp.tentative || includeTentative)
       {
        ReportString += "<TR>";
        ReportString += "<TD>&nbsp&nbsp&nbsp</TD>";
        ReportString += "<TD WIDTH=100% ALIGN=LEFT>";
        String profname = "";
        if(nameStyle == 1) { profname = temp.prof.shortDes; }
        if(nameStyle == 2) { profname = temp.prof.lastname; }
        if(nameStyle == 3) { profname = temp.prof.toShortNameString(); }
        if(nameStyle == 4) { profname = temp.prof.toFormalNameString(); }
   
        // Mark tentative classes
        if(temp.tentative) { ReportString += "[ <SPAN class=redit>"; }
        
        // Add the times the class meets in this room
        if(temp.times.size() > 0)
        {
         // Only meetings in the current room are listed before the separator, and the flag places
         // commas between them.
         boolean firstroomtime = true;
         for(int j=0;j<temp.times.size();j++)
         {
          if(temp.rooms.get(j).equal(currentRoom))
          {
           if(!firstroomtime) { ReportString += ", "; }
           ReportString += temp.times.get(j).toDisplayString12HR();
           firstroomtime = false;
          }
         }
         // The course, section and professor follow " --- " after the in-room times, so each row
         // reads as time first and course second.
         ReportString += " --- " + temp.toShortStringCourseSection() + " " + profname + " ";
   
         // Check if there are more than one room
         boolean hasmorerooms = false;
         // This is true when any meeting is held somewhere other than the current room.
         for(int j=0;j<temp.rooms.size(); j++)
         {
          if(!temp.rooms.get(j).equal(currentRoom)) { hasmorerooms = true; }
         }

         if(hasmorerooms)
         {
          boolean firstextraroom = true;
          ReportString += "  (";
          // Meetings in other rooms are shown in parentheses with their rooms. For example, an
          // entry meeting twice in this room and once elsewhere lists two times here and the third
          // time with its room inside the parentheses.
          for(int it=0;it<temp.times.size();it++)
          {
           if(!temp.rooms.get(it).equal(currentRoom))
           {
            if(!firstextraroom) { ReportString += ", "; }
            ReportString += temp.times.get(it).toDisplayString12HR() + " " + parent.toDisplayStringRoomOrOffice(temp.rooms.get(it), temp.prof);
            firstextraroom = false;
           }
          }
          ReportString += ")";
         }
        }
        else
        {
         // This branch is taken when an entry has rooms but an empty times list.
         ReportString += "TBA";
        }

        if(temp.course.hasSubtitle)
        {
         ReportString += " Subtitle: ";
         if(temp.getSubtitle().trim().equalsIgnoreCase(""))
         {
          ReportString += "TBA  ";
         }
         else
         {
          ReportString += temp.getSubtitle().trim() + "  ";
         }
        }
        if(temp.tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
        ReportString += "</TD>";
        ReportString += "</TR>";
       }
     }  
    }
   }

     // Display TBA stuff which isn't in any room

     coursesched = new ArrayList<ScheduleObject>();
     // Entries with no rooms matched no room above and are gathered here, tentative or not.
     for(int k=0;k<parent.schedule.size();k++)
     {
      ScheduleObject so = parent.schedule.get(k);

      if(so.rooms.size() == 0)
      {
       coursesched.add(so);
      }
     }

     for(int k=1; k<coursesched.size(); k++)
     {
      for(int j=0;j<(coursesched.size())-k;j++)
      {
       // The no-room group is ordered by the lexicographic course-section text, like the TBA
       // groups in the time report.
       if(coursesched.get(j+1).toShortStringCourseSection().compareTo(coursesched.get(j).toShortStringCourseSection()) < 0)
       {
        ScheduleObject temp = coursesched.get(j+1);
        coursesched.set(j+1,coursesched.get(j));
        coursesched.set(j,temp);
       }
      }
     }
   
     // Display schedule for "no room"
     if(coursesched.size() > 0)
     {
      ReportString += "<TR>";
      ReportString += "<TD ALIGN=LEFT NOWRAP COLSPAN=2>";
      ReportString += "<B>TBA</B>";
      ReportString += "</TD>";
      ReportString += "</TR>";
    
      for(int k=0;k<coursesched.size(); k++)
      {
       ScheduleObject temp = coursesched.get(k);
       // The tentative filter is applied per row here, because the gathering loop for this group
       // does not apply it.
       if(!temp.tentative || includeTentative)
       {
        ReportString += "<TR>";
        ReportString += "<TD>&nbsp&nbsp&nbsp</TD>";
        ReportString += "<TD WIDTH=100% ALIGN=LEFT>";
        String profname = "";
        if(nameStyle == 1) { profname = temp.prof.shortDes; }
        if(nameStyle == 2) { profname = temp.prof.lastname; }
        if(nameStyle == 3) { profname = temp.prof.toShortNameString(); }
        if(nameStyle == 4) { profname = temp.prof.toFormalNameString(); }
   
        // Added the course section and professor
        if(temp.tentative) { ReportString += "[ <SPAN class=redit>"; }
        // No times are listed for this group, since with no rooms there is nothing to pair a time
        // with.
        ReportString += temp.toShortStringCourseSection() + " " + profname + " ";

        if(temp.course.hasSubtitle)
        {
         ReportString += " Subtitle: ";
         if(temp.getSubtitle().trim().equalsIgnoreCase(""))
         {
          ReportString += "TBA  ";
         }
         else
         {
          ReportString += temp.getSubtitle().trim() + "  ";
         }
        }
        if(temp.tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
        ReportString += "</TD>";
        ReportString += "</TR>";
       }
      }  
     }

     ReportString += "</TABLE><BR></DIV>";
 
     return ReportString;
  }

  //***********************************************
  //***********************************************
  private String onGenerateScheduleByCourseString(boolean printYN)
  {
   // Lists each distinct course in Course.less order, with its sections in section-number order
   // beneath it. Each row holds a section's meetings and folds in its linked partners as the time
   // report does.
   String ReportString = "";


   boolean includeTentative = false;
   int nameStyle = 0;

   // The subtype is decoded the same way as in the other schedule reports.
   if(CurrentReportSubType >= 10)
   {
    includeTentative = true;
    nameStyle = CurrentReportSubType-10;
   }
   else
   {
    nameStyle = CurrentReportSubType;
   }

   if(nameStyle == 0)
   {
    nameStyle = 1;
   }

   //Setup CSS
   ReportString += CSS_redit();
   ReportString += CSS_red();
   if(printYN)
   {
    ReportString += CSS_smallft1();
    ReportString += "<DIV class=smallft1>";
   }
   else
   {
    ReportString += CSS_regft1();
    ReportString += "<DIV class=regft1>";
   }
   
   java.util.Date now = new java.util.Date();

   ReportString += "<TABLE BORDER=0 CELLPADDING=0 CELLSPACING=0 WIDTH=100%>";
   ReportString += "<TR>";
   ReportString += "<TD ALIGN=LEFT>";
   if(parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    ReportString += "Schedule Sorted by Course";
   }
   else
   {
    ReportString += parent.ScheduleDescription + " - Schedule Sorted by Course";
   }
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=RIGHT>";
   ReportString += now.toString();
   ReportString += "</TD>";
   ReportString += "</TR>";
   ReportString += "</TABLE>";

   // Generate a list of courses that are currently being used in the schedule
   ArrayList<Course> coursesInSchedule = new ArrayList<Course>();

   // Courses are deduplicated with Course.equals, so sections of one course share a single
   // heading.
   for(int i=0;i<parent.schedule.size();i++)
   {
    ScheduleObject so = parent.schedule.get(i);

    Course thisCourse = so.course;

    boolean found = false;
    for(int j=0;j<coursesInSchedule.size();j++)
    {
     if(thisCourse.equals(coursesInSchedule.get(j))) { found = true; }
    }
    if(!found){ coursesInSchedule.add(thisCourse); }
   }

   // Sort the course list
   for(int j=1; j<coursesInSchedule.size(); j++)
   {
    for(int k=0;k<(coursesInSchedule.size())-j;k++)
    {
     // Stable bubble sort by Course.less.
     if(Course.less(coursesInSchedule.get(k+1), coursesInSchedule.get(k)))
     {
      Course temp = coursesInSchedule.get(k+1);
      coursesInSchedule.set(k+1,coursesInSchedule.get(k));
      coursesInSchedule.set(k,temp);
     }
    }
   }

   // Go through courses and display schedule
   boolean allLinked;
   boolean allTentative;

   if(printYN)
   {
    ReportString += "<TABLE BORDER=0 CELLPADDING=3 CELLSPACING=0 WIDTH=100%>";
   }
   else
   {
    ReportString += "<TABLE BORDER=0 CELLPADDING=5 CELLSPACING=0 WIDTH=100%>";
   }

   for(int courseIdx = 0; courseIdx < coursesInSchedule.size(); courseIdx++)
   {
    // getListForCourse supplies this course's schedule entries; the loop below sorts that returned
    // list in place.
    ArrayList<ScheduleObject> coursesched = parent.getListForCourse(coursesInSchedule.get(courseIdx));
    
    // Sort the courses based on section
    for(int k=1; k<coursesched.size(); k++)
    {
     for(int j=0;j<(coursesched.size())-k;j++)
     {
      // Sections are compared numerically, so section 2 sorts before section 10.
      if(coursesched.get(j+1).sectionNumber < coursesched.get(j).sectionNumber)
      {
       ScheduleObject temp = coursesched.get(j+1);
       coursesched.set(j+1,coursesched.get(j));
       coursesched.set(j,temp);
      }
     }
    }

    // Determine if all items are linked courses
    allLinked = true;
    for(int k=0;k<coursesched.size(); k++)
    {
     if(!coursesched.get(k).isLinked() || (coursesched.get(k).isLinked() && coursesched.get(k).isMainCourse()))
     {
      allLinked = false;
     }
    }
  
    // Determine if all items are tentative
    allTentative = true;
    for(int k=0; k<coursesched.size(); k++)
    {
     if(!coursesched.get(k).tentative)
     {
      allTentative = false;
     }
    }
   // A course heading is skipped when all its entries are secondary linked ones, or when all are
   // tentative and tentative entries are excluded.
   if( (!allLinked) && ((!allTentative) || includeTentative) )
   {
    // Display schedule for course
     ReportString += "<TR>";
     ReportString += "<TD ALIGN=LEFT NOWRAP COLSPAN=2>";
     ReportString += "<B>" + coursesInSchedule.get(courseIdx).toDisplayString() + "</B>";
     ReportString += "</TD>";
     ReportString += "</TR>";
     // The heading is written before this size check, so the check only guards the row loop.
     if(coursesched.size() > 0)
     {
     for(int row=0;row<coursesched.size(); row++)
     {
      ScheduleObject temp = coursesched.get(row);
      // Rows are written for main or unlinked sections that pass the tentative filter; secondary
      // linked sections appear inside their main's row.
      if((!temp.tentative || includeTentative) && (!temp.isLinked() || temp.isMainCourse()))
      {
       ReportString += "<TR>";
       ReportString += "<TD>&nbsp&nbsp&nbsp</TD>";
       ReportString += "<TD WIDTH=100% ALIGN=LEFT>";
       String profname = "";
       if(nameStyle == 1) { profname = temp.prof.shortDes; }
       if(nameStyle == 2) { profname = temp.prof.lastname; }
       if(nameStyle == 3) { profname = temp.prof.toShortNameString(); }
       if(nameStyle == 4) { profname = temp.prof.toFormalNameString(); }
   
       // Added the course section and professor
       if(temp.tentative) { ReportString += "[ <SPAN class=redit>"; }
       // The row starts with the short course-section text and the styled professor name, then the
       // meetings follow.
       ReportString += temp.toShortStringCourseSection() + " " + profname + " ";
   
       // Add the times and rooms for the first class
       if(temp.times.size() > 0)
       {
        for(int j=0;j<temp.times.size();j++)
        {
         ReportString += temp.times.get(j).toDisplayString12HR() + " " + 
          parent.toDisplayStringRoomOrOffice(temp.rooms.get(j), temp.prof);
         if(j<temp.times.size()-1) { ReportString += ", "; }
        }
       }
       else
       {
        ReportString += "TBA";
       }

       // Add in the times and rooms for the rest of the link
       if(temp.isLinked() && temp.isMainCourse())
       {
        for(int n=0;n<parent.schedule.size();n++)
        {
         // Same-professor partners in the same link are appended after commas, using the partner's
         // own rooms and times.
         if(parent.schedule.get(n).linknumber == temp.linknumber && !parent.schedule.get(n).equals(temp) 
             && parent.schedule.get(n).prof.equals(temp.prof) && (!parent.schedule.get(n).tentative || includeTentative))
         {
          ReportString += ", ";
          if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "[ <SPAN class=redit>";}
          if(parent.schedule.get(n).times.size() > 0)
          {
           for(int j=0;j<parent.schedule.get(n).times.size();j++)
           {
            ReportString += parent.schedule.get(n).times.get(j).toDisplayString12HR() 
              + " " + parent.toDisplayStringRoomOrOffice(parent.schedule.get(n).rooms.get(j), parent.schedule.get(n).prof);
            if(j<parent.schedule.get(n).times.size()-1) { ReportString += ", "; }
           }
          }
          else
          {
           ReportString += "TBA";
          }
          if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
         }
        }
    
        // Check for professor change
        for(int n=0;n<parent.schedule.size();n++)
        {
         // Partners taught by another professor are appended after " | " with that professor's
         // name and meetings.
         if(parent.schedule.get(n).linknumber == temp.linknumber && !parent.schedule.get(n).equals(temp) 
             && (!parent.schedule.get(n).prof.equals(temp.prof)) && (!parent.schedule.get(n).tentative || includeTentative))
         {
          profname = "";
          if(nameStyle == 1) { profname = parent.schedule.get(n).prof.shortDes; }
          if(nameStyle == 2) { profname = parent.schedule.get(n).prof.lastname; }
          if(nameStyle == 3) { profname = parent.schedule.get(n).prof.toShortNameString(); }
          if(nameStyle == 4) { profname = parent.schedule.get(n).prof.toFormalNameString(); }
          ReportString += " | ";
          if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "[ <SPAN class=redit>"; }
          ReportString += profname + " ";
          if(parent.schedule.get(n).times.size() > 0)
          {
           for(int j=0;j<parent.schedule.get(n).times.size();j++)
           {
            ReportString += parent.schedule.get(n).times.get(j).toDisplayString12HR() 
             + " " + parent.toDisplayStringRoomOrOffice(parent.schedule.get(n).rooms.get(j), parent.schedule.get(n).prof);
            if(j<parent.schedule.get(n).times.size()-1) { ReportString += ", "; }
           }
          }
          else
          {
           ReportString += "TBA";
          }
          if( (!temp.tentative) && parent.schedule.get(n).tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
         }
        } 
       }
       // Courses flagged hasSubtitle show a Subtitle label, with TBA when the subtitle is blank.
       if(temp.course.hasSubtitle)
       {
        ReportString += " Subtitle: ";
        if(temp.getSubtitle().trim().equalsIgnoreCase(""))
        {
         ReportString += "TBA  ";
        }
        else
        {
         ReportString += temp.getSubtitle().trim() + "  ";
        }
       }
       if(temp.tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
       ReportString += "</TD>";
       ReportString += "</TR>";
      }
     }
    }
   }
  }
  ReportString += "</TABLE><BR></DIV>";

  return ReportString;
  }

  //***********************************************
  //***********************************************
  private String onGenerateOfficeHourScheduleString(boolean printYN)
  {
   // Lists each professor who has office-hour entries, in Professor.less order, with their
   // combined office-hour slots sorted and grouped onto one line per day string.
   String ReportString = "";


   //Setup CSS
   ReportString += CSS_redit();
   // The tentative classes are emitted here for consistency with the other reports.
   ReportString += CSS_red();
   if(printYN)
   {
    ReportString += CSS_smallft1();
    ReportString += "<DIV class=smallft1>";
   }
   else
   {
    ReportString += CSS_regft1();
    ReportString += "<DIV class=regft1>";
   }
   
   java.util.Date now = new java.util.Date();

   ReportString += "<TABLE BORDER=0 CELLPADDING=0 CELLSPACING=0 WIDTH=100%>";
   ReportString += "<TR>";
   ReportString += "<TD ALIGN=LEFT>";
   if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    ReportString += parent.ScheduleDescription + " - Office Hour Schedule";
   }
   else
   {
    ReportString += "Office Hour Schedule";
   }
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=RIGHT>";
   ReportString += now.toString();
   ReportString += "</TD>";
   ReportString += "</TR>";
   ReportString += "</TABLE>";

   // Generate a list of professors that have office hours
   ArrayList<Professor> facultyInSchedule = new ArrayList<Professor>();

   // Only professors named in parent.officehours are listed. Repeats, found with Professor.equals,
   // are skipped.
   for(int i=0;i<parent.officehours.size();i++)
   {
    OfficeHourObject so = parent.officehours.get(i);

    Professor thisprof = so.prof;

    boolean found = false;
    for(int j=0;j<facultyInSchedule.size();j++)
    {
     if(thisprof.equals(facultyInSchedule.get(j))) { found = true; }
    }
    if(!found){ facultyInSchedule.add(thisprof); }
   }

   // Sort the professor list
   for(int j=1; j<facultyInSchedule.size(); j++)
   {
    for(int k=0;k<(facultyInSchedule.size())-j;k++)
    {
     // Stable bubble sort by Professor.less, the same order as the faculty list.
     if(Professor.less(facultyInSchedule.get(k+1), facultyInSchedule.get(k)))
     {
      Professor temp = facultyInSchedule.get(k+1);
      facultyInSchedule.set(k+1,facultyInSchedule.get(k));
      facultyInSchedule.set(k,temp);
     }
    }
   }

   // Go through professors and display office hours
   if(printYN)
   {
    ReportString += "<TABLE BORDER=0 CELLPADDING=3 CELLSPACING=0 WIDTH=100%>";
   }
   else
   {
    ReportString += "<TABLE BORDER=0 CELLPADDING=5 CELLSPACING=0 WIDTH=100%>";
   }

   for(int profIdx = 0; profIdx < facultyInSchedule.size(); profIdx++)
   {
    // getCombinedOfficeHourList supplies the professor's slots, which are sorted in place below.
    ArrayList<TimeSlot> tempofficehours = parent.getCombinedOfficeHourList(facultyInSchedule.get(profIdx));

    // Display office hours
    ReportString += "<TR>";
    ReportString += "<TD ALIGN=LEFT NOWRAP>";
    // The heading cell stays open, so each day's slots follow on new lines inside the same cell.
    ReportString += "<B>" + facultyInSchedule.get(profIdx).toShortNameString() + "</B>";
   
    if(tempofficehours.size() > 0)
    { 
     // Sort the time slots
     for(int k=1; k<tempofficehours.size(); k++)
     {
      for(int j=0;j<(tempofficehours.size())-k;j++)
      {
       // The order uses TimeSlot.less, not the timeLess used by the time report, so day grouping
       // follows whatever ordering less defines.
       if(TimeSlot.less(tempofficehours.get(j+1), tempofficehours.get(j)))
       {
        TimeSlot temp = tempofficehours.get(j+1);
        tempofficehours.set(j+1,tempofficehours.get(j));
        tempofficehours.set(j,temp);
       }
      }
     }

     String lastDay = "";

     for(int k=0; k<tempofficehours.size(); k++)
     {
      TimeSlot temp = tempofficehours.get(k);
      // Consecutive slots with an identical days string share a line. For example, two slots on
      // the same days print once with days and then ", " plus the second time without days; a slot
      // with different days starts a new indented line.
      if(temp.days.compareTo(lastDay)==0)
      {
       ReportString += ", " + tempofficehours.get(k).toDisplayString12HRNoDays();
      }
      else
      {
       lastDay = temp.days;
       ReportString += "<BR>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + tempofficehours.get(k).toDisplayString12HR();
      }
     }
    }
    else
    {
      // A listed professor whose combined list comes back empty shows None.
      ReportString += "<BR>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;None";
    }
    ReportString += "<BR>";
    ReportString += "</TD>";
    ReportString += "</TR>";
   }
   ReportString += "</TABLE><BR></DIV>";

  return ReportString;
  }


  //***********************************************
  //***********************************************
  private String onGenerateScheduleByProfessorString(boolean printYN)
  {
   // Lists professors in Professor.less order, each with their courses in Course.less order.
   // Linked partners are folded in or annotated with the course they belong to, and an optional
   // office-hour block follows each professor.
   String ReportString = "";

   boolean includeTentative = false;
   boolean includeOfficeHours = false;
   // This starting value is always replaced below by the decoded style.
   int nameStyle = 2;

   int tempint = CurrentReportSubType;

   // The flags are peeled off from the top: 112 gives office hours, then 12 gives tentative
   // entries, then style 2. A value of 5 gives style 5 with neither flag set.
   if(tempint>=100)
   {
    includeOfficeHours = true;
    tempint -= 100;
   }

   if(tempint >= 10)
   {
    includeTentative = true;
    tempint -= 10;
   }

   nameStyle = tempint;

   // Zero becomes style 1. In this report the heading styles are 1 last name, 2 short name and 3
   // formal name, unlike the row styles in the other reports.
   if(nameStyle == 0)
   {
    nameStyle = 1;
   }

   //Setup CSS
   ReportString += CSS_redit();
   ReportString += CSS_red();
   if(printYN)
   {
    ReportString += CSS_smallft1();
    ReportString += "<DIV class=smallft1>";
   }
   else
   {
    ReportString += CSS_regft1();
    ReportString += "<DIV class=regft1>";
   }
   
   java.util.Date now = new java.util.Date();

   ReportString += "<TABLE BORDER=0 CELLPADDING=0 CELLSPACING=0 WIDTH=100%>";
   ReportString += "<TR>";
   ReportString += "<TD ALIGN=LEFT>";
   if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    ReportString += parent.ScheduleDescription + " - Schedule Sorted by Professor";
   }
   else
   {
    ReportString += "Schedule Sorted by Professor";
   }
   // The header text gains a tab and "with Office Hours" only when the 100 flag was set.
   if(includeOfficeHours) { ReportString += "\twith Office Hours"; }
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=RIGHT>";
   ReportString += now.toString();
   ReportString += "</TD>";
   ReportString += "</TR>";
   ReportString += "</TABLE>";

   // Generate a list of professors that are currently being used in the schedule or that have office hours
   ArrayList<Professor> facultyInSchedule = new ArrayList<Professor>();

   // With office hours included, professors who only hold office hours are listed as well, so they
   // can get an office-hour-only block.
   if(includeOfficeHours)
   {
    for(int i=0;i<parent.officehours.size();i++)
    {
     OfficeHourObject so = parent.officehours.get(i);

     Professor thisprof = so.prof;

     boolean found = false;
     for(int j=0;j<facultyInSchedule.size();j++)
     {
      if(thisprof.equals(facultyInSchedule.get(j))) { found = true; }
     }
     if(!found){ facultyInSchedule.add(thisprof); }
    }
   }

   for(int i=0;i<parent.schedule.size();i++)
   {
    ScheduleObject so = parent.schedule.get(i);
    // Professors whose only entries are tentative are left out unless tentative entries are
    // included.
    if(includeTentative || !so.tentative)
    {
     Professor thisprof = so.prof;
     boolean found = false;
     for(int j=0;j<facultyInSchedule.size();j++)
     {
      if(thisprof.equals(facultyInSchedule.get(j))) { found = true; }
     }
     if(!found){ facultyInSchedule.add(thisprof); }
    }
   }

   // Sort the professor list
   for(int j=1; j<facultyInSchedule.size(); j++)
   {
    for(int k=0;k<(facultyInSchedule.size())-j;k++)
    {
     if(Professor.less(facultyInSchedule.get(k+1), facultyInSchedule.get(k)))
     {
      Professor temp = facultyInSchedule.get(k+1);
      facultyInSchedule.set(k+1,facultyInSchedule.get(k));
      facultyInSchedule.set(k,temp);
     }
    }
   }

   // Go through professors and display schedule
   boolean allTentative;

   if(printYN)
   {
    ReportString += "<TABLE BORDER=0 CELLPADDING=3 CELLSPACING=0 WIDTH=100%>";
   }
   else
   {
    ReportString += "<TABLE BORDER=0 CELLPADDING=5 CELLSPACING=0 WIDTH=100%>";
   }

   for(int profIdx = 0; profIdx < facultyInSchedule.size(); profIdx++)
   {
    // Both lists are fetched per professor. getListForProfesor's result is sorted in place below
    // and checked for tentative-only content.
    ArrayList<ScheduleObject> profsched = parent.getListForProfesor(facultyInSchedule.get(profIdx));
    ArrayList<TimeSlot> tempofficehours = parent.getCombinedOfficeHourList(facultyInSchedule.get(profIdx));

    // Determine if all items are tentative
    allTentative = true;
    for(int k=0; k<profsched.size(); k++)
    {
     if(!profsched.get(k).tentative)
     {
      allTentative = false;
     }
    }
    

    // && binds tighter than ||, so this reads as: office hours to show, OR (firm entries exist or
    // tentative ones are included) AND at least one entry exists.
    if( (tempofficehours.size() > 0 && includeOfficeHours) ||                                       
        ((!allTentative) || includeTentative) && profsched.size() > 0)
    {
     // Display schedule for professor
     ReportString += "<TR>";
     ReportString += "<TD ALIGN=LEFT NOWRAP COLSPAN=2>";
     String profname = "";
     if(nameStyle == 1) { profname = facultyInSchedule.get(profIdx).lastname; }
     if(nameStyle == 2) { profname = facultyInSchedule.get(profIdx).toShortNameString(); }
     if(nameStyle == 3) { profname = facultyInSchedule.get(profIdx).toFormalNameString(); }
     ReportString += "<B>" + profname + "</B>";
     ReportString += "</TD>";
     ReportString += "</TR>";

     // Sort the classes assigned to the professor
     for(int k=1; k<profsched.size(); k++)
     {
      for(int j=0;j<(profsched.size())-k;j++)
      {
       // Classes are ordered by course alone, so sections of the same course keep their relative
       // order from getListForProfesor.
       if(Course.less(profsched.get(j+1).course, profsched.get(j).course))
       {
        ScheduleObject temp = profsched.get(j+1);
        profsched.set(j+1,profsched.get(j));
        profsched.set(j,temp);
       }
      }
     }

     for(int j=0;j<profsched.size(); j++)
     {
      ScheduleObject so = profsched.get(j);

      boolean isMainInList = false;
      boolean isMain = false;

      // isMain marks entries that lead their own row: unlinked entries and main courses of links.
      if(!so.isLinked() || (so.isLinked() && so.isMainCourse()))
      {
       isMain = true;
      }

      // A secondary linked entry is scanned for a main course with the same linknumber in this
      // professor's list. When one is found, the entry is printed inside that main's row.
      if(so.isLinked() && !so.isMainCourse())
      {
       isMainInList = false;
       for(int n=0;n<profsched.size();n++)
       {
        if(so.linknumber == profsched.get(n).linknumber && profsched.get(n).isMainCourse() && !so.equals(profsched.get(n)))
        {
         isMainInList = true;
        }
       }
      }

      // A row is written for a tentative-filtered entry that is a main, or a secondary whose main
      // belongs to a different professor.
      if( ((!so.tentative) || includeTentative) && (isMain || (!isMainInList))  )
      {
       ReportString += "<TR>";
       ReportString += "<TD>&nbsp&nbsp&nbsp</TD>";
       ReportString += "<TD WIDTH=100% ALIGN=LEFT>";

       if(so.tentative) { ReportString += "[ <SPAN class=redit>";}
       // This report uses the longer toStringCourseSection form, followed by " - " and the
       // meetings.
       ReportString += so.toStringCourseSection() + " - ";
       if(so.rooms.size() > 0)
       {
        // The loop runs over rooms.size() while reading times.get(k), which relies on the times
        // and rooms lists having the same length.
        for(int k=0;k<so.rooms.size();k++)
        {
         ReportString += so.times.get(k).toDisplayString12HR() + "  " + parent.toDisplayStringRoomOrOffice(so.rooms.get(k), so.prof);
         if(k<so.rooms.size()-1) { ReportString += ", "; }
        }
       }
       else
       {
        ReportString += "TBA";
       }
       // Every other entry in this professor's list with the same linknumber is appended. For a
       // secondary row, that includes the professor's other linked pieces.
       if(so.isLinked())
       {
        for(int n=0;n<profsched.size(); n++)
        {
         if(profsched.get(n).linknumber == so.linknumber && !profsched.get(n).equals(so) && ((!profsched.get(n).tentative) || includeTentative))
         { 
          ReportString += ", ";
          if( (!so.tentative) && profsched.get(n).tentative) { ReportString += "[ <SPAN class=redit>"; }
           if(profsched.get(n).times.size() > 0)
           {
            for(int m=0;m<profsched.get(n).times.size();m++)
            {
             // Partners are displayed with the row's professor for the room-or-office lookup; all
             // entries in profsched belong to this professor.
             ReportString += profsched.get(n).times.get(m).toDisplayString12HR() + " " + parent.toDisplayStringRoomOrOffice(profsched.get(n).rooms.get(m), so.prof);
             if(m<profsched.get(n).times.size()-1) { ReportString += ", "; }
            }
           }
           else
           {
            ReportString += "TBA";
           }
           if( (!so.tentative) && profsched.get(n).tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
         }
        }
       }
       if(so.isLinked() && !so.isMainCourse())
       {
        // The index of the last other schedule entry sharing the link number is kept, searching
        // the whole schedule, not just this professor's list.
        int lnum = -1;
        for(int k=0;k<parent.schedule.size();k++)
        {
         if(parent.schedule.get(k).linknumber == so.linknumber && !parent.schedule.get(k).equals(so))
         {
          lnum = k;
         }
        }
        if(lnum>=0)
        {
         // Lab courses are annotated "Lab for" and other secondary pieces "Linked to", naming the
         // other entry's short course-section text.
         if(so.course.isLab)
         {
          ReportString += "  (Lab for " + parent.schedule.get(lnum).toShortStringCourseSection() + ")";
         }
         else
         {
          ReportString += "  (Linked to " + parent.schedule.get(lnum).toShortStringCourseSection() + ")";
         }
        }
       }
       if(so.tentative) { ReportString += "</SPAN><SPAN class=red> (Tentative) </SPAN> ]"; }
       ReportString += "</TD>";
       ReportString += "</TR>";
      }
     }

     // The office-hour block is written after the class rows, and only when the 100 flag is set
     // and the combined list is non-empty.
     if(includeOfficeHours && tempofficehours.size() > 0)
     {
      // Display office hours
      ReportString += "<TR>";
      ReportString += "<TD>&nbsp&nbsp&nbsp</TD>";
      ReportString += "<TD WIDTH=100% ALIGN=LEFT>";
      ReportString += "Office Hours";
   
      if(tempofficehours.size() > 0)
      { 
       // Sort the time slots
       for(int k=1; k<tempofficehours.size(); k++)
       {
        for(int x=0;x<(tempofficehours.size())-k;x++)
        {
         // Office hours are sorted with TimeSlot.less, as in the office-hour report.
         if(TimeSlot.less(tempofficehours.get(x+1), tempofficehours.get(x)))
         {
          TimeSlot temp = tempofficehours.get(x+1);
          tempofficehours.set(x+1,tempofficehours.get(x));
          tempofficehours.set(x,temp);
         }
        }
       }
   
       String lastDay = "";
   
       for(int k=0; k<tempofficehours.size(); k++)
       {
        TimeSlot temp = tempofficehours.get(k);
        // Slots sharing a days string with the previous slot are appended to its line without
        // days; a new days string starts a new indented line.
        if(temp.days.compareTo(lastDay)==0)
        {
         ReportString += ", " + tempofficehours.get(k).toDisplayString12HRNoDays();
        }
        else
        {
         lastDay = temp.days;
         ReportString += "<BR>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + tempofficehours.get(k).toDisplayString12HR();
        }
       }
      }
      else
      {
       ReportString += "<BR>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;None";
      }
      ReportString += "<BR>";
      ReportString += "</TD>";
      ReportString += "</TR>";
     }
    }
   }
   ReportString += "</TABLE><BR></DIV>";

  return ReportString;
  }

  //***********************************************
  //***********************************************
  private String onGenerateCourseAssignmentsString(boolean printYN)
  {
   // Builds a bordered table with one row per professor who has any schedule entry, in
   // Professor.less order. Each row has a comma-separated course list with section counts and,
   // when the subtype is 1, a workload column.
   String ReportString = "";

   //Setup CSS
   if(printYN)
   {
    ReportString += CSS_smallft1();
    ReportString += "<DIV class=smallft1>";
   }
   else
   {
    ReportString += CSS_regft1();
    ReportString += "<DIV class=regft1>";
   }
   
   java.util.Date now = new java.util.Date();

   ReportString += "<TABLE BORDER=0 CELLPADDING=0 CELLSPACING=0 WIDTH=100%>";
   ReportString += "<TR>";
   ReportString += "<TD ALIGN=LEFT>";
   if(parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    ReportString += "Course Assignments";
   }
   else
   {
    ReportString += parent.ScheduleDescription + " - Course Assignments";
   }
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=RIGHT>";
   ReportString += now.toString();
   ReportString += "</TD>";
   ReportString += "</TR>";
   ReportString += "</TABLE>";

   // Generate a list of professors that are currently being used in the schedule
   ArrayList<Professor> facultyInSchedule = new ArrayList<Professor>();

   // Every schedule entry's professor is collected, tentative or not; tentative counts are marked
   // with T in the list.
   for(int i=0;i<parent.schedule.size();i++)
   {
    ScheduleObject so = parent.schedule.get(i);

    Professor thisprof = so.prof;

    boolean found = false;
    for(int j=0;j<facultyInSchedule.size();j++)
    {
     if(thisprof.equals(facultyInSchedule.get(j))) { found = true; }
    }
    if(!found){ facultyInSchedule.add(thisprof); }
   }

   // Sort the profesor list
   for(int j=1; j<facultyInSchedule.size(); j++)
   {
    for(int k=0;k<(facultyInSchedule.size())-j;k++)
    {
     if(Professor.less(facultyInSchedule.get(k+1), facultyInSchedule.get(k)))
     {
      Professor temp = facultyInSchedule.get(k+1);
      facultyInSchedule.set(k+1,facultyInSchedule.get(k));
      facultyInSchedule.set(k,temp);
     }
    }
   }

   // Now display the course assignments
   if (printYN)
   {
    ReportString += "<TABLE BORDER=1 CELLPADDING=3 CELLSPACING=0 WIDTH=100%>";
   }
   else
   {
    ReportString += "<TABLE BORDER=1 CELLPADDING=8 CELLSPACING=0 WIDTH=100%>";
   }


   ReportString += "<TR>";
   ReportString += "<TD ALIGN=CENTER WIDTH=0% NOWRAP>";
   ReportString += "<B>Professor</B>";
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=CENTER WIDTH=100%>";
   ReportString += "<B>Course List</B>";
   ReportString += "</TD>";
   // The Workload header and cells appear only for subtype 1. Workload is still computed for every
   // row.
   if(CurrentReportSubType == 1)
   {
    ReportString += "<TD ALIGN=CENTER WIDTH=0% NOWRAP>";
    ReportString += "<B>Workload</B>";
    ReportString += "</TD>";
   }
   ReportString += "</TR>";

   for(int facultyIdx = 0; facultyIdx < facultyInSchedule.size(); facultyIdx++)
   {
    ReportString += "<TR>";
    ReportString += "<TD ALIGN=LEFT WIDTH=0% NOWRAP>";
    ReportString += "<B>" + facultyInSchedule.get(facultyIdx).toNameString() + "</B>";
    ReportString += "</TD>";
    ReportString += "<TD ALIGN=LEFT>";

    // Fetched per professor and sorted below, so entries of the same course become adjacent for
    // the grouping loop.
    ArrayList<ScheduleObject> profsched = parent.getListForProfesor(facultyInSchedule.get(facultyIdx));

    // Sort the classes assigned to the professor
    for(int k=1; k<profsched.size(); k++)
    {
     for(int j=0;j<(profsched.size())-k;j++)
     {
      // Stable bubble sort by Course.less.
      if(Course.less(profsched.get(j+1).course, profsched.get(j).course))
      {
       ScheduleObject temp = profsched.get(j+1);
       profsched.set(j+1,profsched.get(j));
       profsched.set(j,temp);
      }
     }
    }

    // Display course list
    Course lastClass = null;

    for(int j=0;j<profsched.size(); j++)
    {
     // Holds the index of the last entry of the current course group, which decides whether a
     // comma follows it.
     int lastclasspos = -1;
     // lastClass starts as null, so the first entry always opens a group. Later entries open a new
     // group only when their course differs from the previous group's.
     if(! (profsched.get(j).course.equals(lastClass)) )
     {
      lastClass = profsched.get(j).course;
      ReportString += profsched.get(j).course.toShortDisplayString();
      int tentcount = 0;
      int nontentcount = 0;

      // Counts every entry of this course in the list, not only the adjacent ones, split into
      // tentative and firm.
      for(int k=0;k<profsched.size(); k++)
      {
       if(profsched.get(k).course.equals(lastClass))
       {
        if(profsched.get(k).tentative) { tentcount++; }
        else { nontentcount++; }
        lastclasspos = k;
       }
      }

        // Counts are formatted like this: 3 firm gives " (3)", 1 firm adds nothing, 1 tentative
        // gives " (T)", 2 tentative give " (2T)", and 2 firm plus 1 tentative give " (2/1T)".
        if(tentcount == 0)
        {
         if(nontentcount>1)
         {
          ReportString += " (" + nontentcount + ")";
         }
        }
        else
        {
         if(nontentcount == 0)
         {
          if(tentcount==1)
          {
           ReportString += " (<I>T</I>)";
          }
        else
        {
         ReportString += " (" + tentcount + "<I>T</I>)";
        }
       }
       else
       {
        ReportString += " (" + nontentcount + "/" + tentcount + "<I>T</I>)";
       }
      }
      // A comma follows unless this course's last entry is the final item in the list, so no
      // trailing separator is written.
      if(lastclasspos < profsched.size()-1)
      {
       ReportString += ", ";
      }
     }
    }
    ReportString += "</TD>";

    // Calculate the work load
    double workload = parent.CalculateWorkload(facultyInSchedule.get(facultyIdx)); 
    // The workload figure is multiplied by 24 to give the hours value shown in parentheses; a
    // workload of 0.5 shows 12.0 hours.
    double workloadhrs = workload*24.0;

    // Values are rounded half-up to five decimals for the load and two for the hours. For example,
    // 0.4166666 becomes 0.41667, and its 9.9999984 hours become 10.0.
    workload = Math.round(workload*100000.0)/100000.0;
    workloadhrs = Math.round(workloadhrs*100.0)/100.0;

    // The display string reads load, two spaces, then hours in parentheses, for example "0.5
    // (12.0)".
    String WorkloadDisplayString = workload + "  (" + workloadhrs + ")";

    // Professors with tentative classes get a second line marked T, using the workload that counts
    // tentative classes too.
    if(parent.ProfessorHasTentativeClasses(facultyInSchedule.get(facultyIdx)))
    {
     double workloadwt = parent.CalculateWorkloadWithTentative(facultyInSchedule.get(facultyIdx));
     double workloadhrswt = workloadwt*24.0;

     workloadwt = Math.round(workloadwt*100000.0)/100000.0;
     workloadhrswt = Math.round(workloadhrswt*100.0)/100.0;

     WorkloadDisplayString += "<BR>(<I>T</I>) " + workloadwt + "  (" + workloadhrswt + ")"; 
    }

    // The computed string is written only when the Workload header was.
    if(CurrentReportSubType == 1)
    {
     ReportString += "<TD ALIGN=LEFT WIDTH=0% NOWRAP>";
     ReportString += WorkloadDisplayString;
     ReportString += "</TD>";
    }
    ReportString += "</TR>";
   }
   ReportString += "</TABLE><BR></DIV>";

   return ReportString;
  }

  //***********************************************
  //***********************************************
  private String onGenerateCourseAssignmentsByCourseString(boolean printYN)
  {
   // Builds a bordered table with one row per course in Course.less order, listing its staff with
   // section counts. Subtype 1 adds section and enrollment columns.
   String ReportString = "";

   //Setup CSS
   if(printYN)
   {
    ReportString += CSS_smallft1();
    ReportString += "<DIV class=smallft1>";
   }
   else
   {
    ReportString += CSS_regft1();
    ReportString += "<DIV class=regft1>";
   }
   
   java.util.Date now = new java.util.Date();

   ReportString += "<TABLE BORDER=0 CELLPADDING=0 CELLSPACING=0 WIDTH=100%>";
   ReportString += "<TR>";
   ReportString += "<TD ALIGN=LEFT>";
   if(parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    ReportString += "Course Assignments";
   }
   else
   {
    ReportString += parent.ScheduleDescription + " - Course Assignments";
   }
   ReportString += "</TD>";
   ReportString += "<TD ALIGN=RIGHT>";
   ReportString += now.toString();
   ReportString += "</TD>";
   ReportString += "</TR>";
   ReportString += "</TABLE>";


   // Generate a list of courses that are currently being used in the schedule
   ArrayList<Course> coursesInSchedule = new ArrayList<Course>();

   for(int i=0;i<parent.schedule.size();i++)
   {
    ScheduleObject so = parent.schedule.get(i);

    Course thisCourse = so.course;

    boolean found = false;
    for(int j=0;j<coursesInSchedule.size();j++)
    {
     if(thisCourse.equals(coursesInSchedule.get(j))) { found = true; }
    }
    if(!found){ coursesInSchedule.add(thisCourse); }
   }

   // Sort the course list
   for(int j=1; j<coursesInSchedule.size(); j++)
   {
    for(int k=0;k<(coursesInSchedule.size())-j;k++)
    {
     if(Course.less(coursesInSchedule.get(k+1), coursesInSchedule.get(k)))
     {
      Course temp = coursesInSchedule.get(k+1);
      coursesInSchedule.set(k+1,coursesInSchedule.get(k));
      coursesInSchedule.set(k,temp);
     }
    }
   }

   // Now display the course assignments
   if (printYN)
   {
    ReportString += "<TABLE BORDER=1 CELLPADDING=3 CELLSPACING=0 WIDTH=100%>";
   }
   else
   {
    ReportString += "<TABLE BORDER=1 CELLPADDING=8 CELLSPACING=0 WIDTH=100%>";
   }


   ReportString += "<TR>";
   ReportString += "<TD ALIGN=CENTER WIDTH=0% NOWRAP>";
   ReportString += "<B>Course</B>";
   ReportString += "</TD>";
   // The Sections and Max. Enr. columns are only present for subtype 1, and the row cells below
   // follow the same test.
   if(CurrentReportSubType == 1)
   {
    ReportString += "<TD ALIGN=CENTER WIDTH=0% NOWRAP>";
    ReportString += "<B>Sections</B>";
    ReportString += "</TD>";
    ReportString += "<TD ALIGN=CENTER WIDTH=0% NOWRAP>";
    ReportString += "<B>Max. Enr.</B>";
    ReportString += "</TD>";
   }
   ReportString += "<TD ALIGN=CENTER WIDTH=100%>";
   ReportString += "<B>Staff List</B>";
   ReportString += "</TD>";
   ReportString += "</TR>";

   for(int courseIdx = 0; courseIdx < coursesInSchedule.size(); courseIdx++)
   {
    ReportString += "<TR>";
    ReportString += "<TD ALIGN=LEFT WIDTH=0% NOWRAP>";
    ReportString += "<B>" + coursesInSchedule.get(courseIdx).toShortDisplayString() + "</B>";
    ReportString += "</TD>";

    if(CurrentReportSubType == 1)
    {
     // Get section and max enrollment information
     ArrayList<ScheduleObject> listofclasses = parent.getListForCourse(coursesInSchedule.get(courseIdx));
     // The enrollment sums and section counts are kept separately for firm and tentative sections.
     int totalenrollment = 0;
     int totalenrollmentT = 0;
     int seccount = 0;
     int seccountT = 0;
     // Go through each class in the schedule
     for(int k=0;k<listofclasses.size(); k++)
     {
      ScheduleObject so = listofclasses.get(k);
      // Each section contributes the smallest capacity among its rooms, for example 24 for rooms
      // holding 30 and 24. A section with no rooms contributes 0.
      int minroomsize = 0;
      if(so.rooms.size()>0)
      {
       minroomsize = so.rooms.get(0).roomcap;
       for(int j=0;j<so.rooms.size(); j++)
       {
        if(minroomsize > so.rooms.get(j).roomcap)
        {
         minroomsize = so.rooms.get(j).roomcap;
        }
       }
      }
      // Tentative sections count toward the T totals only.
      if(so.tentative)
      {
       seccountT++;
       totalenrollmentT += minroomsize;
      }
      else
      {
       seccount++;
       totalenrollment += minroomsize;
      }
     }

     ReportString += "<TD ALIGN=CENTER WIDTH=0% NOWRAP>";
     // The section cell shows the firm count, plus the tentative count in parentheses when there
     // is one; for example, 3 firm and 1 tentative give "3  (1T)".
     if (seccountT == 0)
     {
      ReportString += seccount;
     }
     else
     {
      ReportString += seccount + "  (" + seccountT + "<I>T</I>)";
     }
     ReportString += "</TD>";
     ReportString += "<TD ALIGN=CENTER WIDTH=0% NOWRAP>";
     // The tentative figure shown is the combined total. For example, firm capacity 60 and
     // tentative capacity 24 display "60  (T: 84)".
     if (totalenrollmentT == 0)
     {
      ReportString += totalenrollment;
     }
     else
     {
      ReportString += totalenrollment + "  (<I>T</I>: " + (totalenrollment + totalenrollmentT) + ")";
     }
     ReportString += "</TD>";
    }

    ReportString += "<TD ALIGN=LEFT>";

    // The course list is fetched again here and sorted by professor for the staff cell.
    ArrayList<ScheduleObject> coursesched = parent.getListForCourse(coursesInSchedule.get(courseIdx));

    // Sort schedule objects by professor
    for(int k=1; k<coursesched.size(); k++)
    {
     for(int j=0;j<(coursesched.size())-k;j++)
     {
      // Stable bubble sort by Professor.less, so each professor's sections become adjacent.
      if(Professor.less(coursesched.get(j+1).prof, coursesched.get(j).prof))
      {
       ScheduleObject temp = coursesched.get(j+1);
       coursesched.set(j+1,coursesched.get(j));
       coursesched.set(j,temp);
      }
     }
    }

    // Go through professor list
    Professor lastprof = null;

    for(int j=0;j<coursesched.size(); j++)
    {
     int coursecount = 0;
     int coursecountT = 0;
     int lastpos = -1;
     // A professor group is written only when the professor differs from the previous group's;
     // lastprof starts null.
     if(! (coursesched.get(j).prof.equals(lastprof)) )
     {
      lastprof = coursesched.get(j).prof;
      
      for(int k=0;k<coursesched.size(); k++)
      {
       // Counts every section in the list taught by this professor, split into tentative and firm.
       if(coursesched.get(k).prof.equals(lastprof))
       {
        if(coursesched.get(k).tentative)
        {
         coursecountT++;
        }
        else
        {
         coursecount++;
        }
        lastpos = k;
       }
      }

      ReportString += coursesched.get(j).prof.shortDes;

      // With no space before the parenthesis: 1 firm adds nothing, 3 firm give "(3)", 2 firm and 1
      // tentative give "(2/1T)", 2 tentative give "(2T)", and 1 tentative gives "(T)".
      if(coursecountT == 0)
      {
       if(coursecount>1)
       {
        ReportString += "(" + coursecount + ")";
       }
      }
      else
      {
       if(coursecount>0)
       {
        ReportString += "(" + coursecount + "/" + coursecountT + "<I>T</I>)";
       }
       else
       {
        if(coursecountT>1)
        {
         ReportString += "(" + coursecountT + "<I>T</I>)";
        }
        else
        {
         ReportString += "(<I>T</I>)";
        }
       }
      }
      // A comma follows unless this professor's last section ends the list.
      if(lastpos < coursesched.size()-1)
      {
       ReportString += ", ";
      }
     }
    }
    ReportString += "</TD>";
    ReportString += "</TR>";
   }

   ReportString += "</TABLE><BR></DIV>";

   return ReportString;
  }




  //*************************************************************************
  //*************************************************************************
  //
  // Functions to call the generate report strings
  //
  //*************************************************************************
  //*************************************************************************

  //***********************************************
  //***********************************************
  private void onGenerateCourseAssignmentsByProfessor()
  {
   // Setting the type here lets onPrint and the save code pick the matching variant later.
   CurrentReportType = 1;

   if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    setTitle(parent.ScheduleDescription + " - Course Assignments");
   }
   else
   {
    setTitle("Course Assignments");
   }

 
   // Display HTML in the editor pane.
   html.setContentType("text/html; charset=EUC-JP"); 
   // The on-screen variant (printYN false) is rendered; onPrint regenerates the compact one on
   // demand.
   html.setText(onGenerateCourseAssignmentsString(false));

   html.setCaretPosition(0);

  }

  //***********************************************
  //***********************************************
  private void onGenerateCourseAssignmentsByCourse()
  {
   CurrentReportType = 2;
   if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    setTitle(parent.ScheduleDescription + " - Course Assignments");
   }
   else
   {
    setTitle("Course Assignments");
   }
 
   // Display HTML in the editor pane.
   html.setContentType("text/html; charset=EUC-JP"); 
   // The content type is set before the text so the new HTML document receives it.
   html.setText(onGenerateCourseAssignmentsByCourseString(false));

   html.setCaretPosition(0);

  }

  //***********************************************
  //***********************************************
  private void onGenerateFacultyList()
  {
   CurrentReportType = 3;
   if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    setTitle(parent.ScheduleDescription + " - Faculty List");
   }
   else
   {
    setTitle("Faculty List");
   }
 
   // Display HTML in the editor pane.
   html.setContentType("text/html; charset=EUC-JP"); 
   // The faculty list ignores the subtype.
   html.setText(onGenerateFacultyListString(false));

   html.setCaretPosition(0);

  }

  //***********************************************
  //***********************************************
  private void onGenerateOfficeHourSchedule()
  {
   CurrentReportType = 7;
   if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    setTitle(parent.ScheduleDescription + " - Office Hour Schedule");
   }
   else
   {
    setTitle("Office Hour Schedule");
   }
 
   // Display HTML in the editor pane.
   html.setContentType("text/html; charset=EUC-JP"); 
   // The office-hour report ignores the subtype.
   html.setText(onGenerateOfficeHourScheduleString(false));

   html.setCaretPosition(0);

  }

  //***********************************************
  //***********************************************
  private void onGenerateScheduleByProfessor()
  {
   CurrentReportType = 4;
   // The title follows the office hour flag (100) that the generator decodes from the subtype.
   if(CurrentReportSubType >= 100)
   {
    if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
    {
     setTitle(parent.ScheduleDescription + " - Schedule Sorted by Professor with Office Hours");
    }
    else
    {
     setTitle("Schedule Sorted by Professor with Office Hours");
    }
   }
   else
   {
    if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
    {
     setTitle(parent.ScheduleDescription + " - Schedule Sorted by Professor");
    }
    else
    {
     setTitle("Schedule Sorted by Professor");
    }
   }
 
   // Display HTML in the editor pane.
   html.setContentType("text/html; charset=EUC-JP"); 
   // The builder decodes the same subtype again for its office-hour, tentative and name-style
   // options.
   html.setText(onGenerateScheduleByProfessorString(false));

   html.setCaretPosition(0);

  }

  //***********************************************
  //***********************************************
  private void onGenerateScheduleByCourse()
  {
   CurrentReportType = 5;
   if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    setTitle(parent.ScheduleDescription + " - Schedule Sorted by Course");
   }
   else
   {
    setTitle("Schedule Sorted by Course");
   }

   // Display HTML in the editor pane.
   html.setContentType("text/html; charset=EUC-JP"); 
   // Loads the course-sorted schedule into the visible pane.
   html.setText(onGenerateScheduleByCourseString(false));

   html.setCaretPosition(0);

  }

  //***********************************************
  //***********************************************
  private void onGenerateScheduleByTime()
  {
   CurrentReportType = 6;
   if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    setTitle(parent.ScheduleDescription + " - Schedule Sorted by Time");
   }
   else
   {
    setTitle("Schedule Sorted by Time");
   }

   // Display HTML in the editor pane.
   html.setContentType("text/html; charset=EUC-JP"); 
   // Loads the time-sorted schedule into the visible pane.
   html.setText(onGenerateScheduleByTimeString(false));

   html.setCaretPosition(0);

  }

  //***********************************************
  //***********************************************
  private void onGenerateScheduleByRoom()
  {
   CurrentReportType = 8;
   if(!parent.ScheduleDescription.trim().equalsIgnoreCase(""))
   {
    setTitle(parent.ScheduleDescription + " - Schedule Sorted by Room");
   }
   else
   {
    setTitle("Schedule Sorted by Room");
   }

   // Display HTML in the editor pane.
   html.setContentType("text/html; charset=EUC-JP"); 
   // Loads the room-sorted schedule into the visible pane.
   html.setText(onGenerateScheduleByRoomString(false));

   html.setCaretPosition(0);

  }


  //*************************************************************************
  //*************************************************************************
  //
  // Function to Print (attempt to show print dialog first...)
  //
  //*************************************************************************
  //*************************************************************************
  private void onPrint()
  {
   java.util.Date now = new java.util.Date();

   try
   {
    // Each branch regenerates the current report with printYN true, loads it into printPane and
    // prints it. An unmatched type, such as 0, prints nothing.
    if(CurrentReportType == 1)
    {
     printPane.setContentType("text/html; charset=EUC-JP"); 
     printPane.setText(onGenerateCourseAssignmentsString(true));
     // JTextComponent.print arguments: no header, a "Page n" footer, show the print dialog,
     // default service, no attributes, and interactive progress. The boolean result, false on
     // cancel, is not used.
     printPane.print(null, new MessageFormat("Page {0}"), true, null, null, true);
    }
    else if(CurrentReportType == 2)
    {
     printPane.setContentType("text/html; charset=EUC-JP"); 
     printPane.setText(onGenerateCourseAssignmentsByCourseString(true));
     printPane.print(null, new MessageFormat("Page {0}"), true, null, null, true);
    }
    else if(CurrentReportType == 3)
    {
     printPane.setContentType("text/html; charset=EUC-JP"); 
     printPane.setText(onGenerateFacultyListString(true));
     printPane.print(null, new MessageFormat("Page {0}"), true, null, null, true);
    }
    else if(CurrentReportType == 4)
    {
     printPane.setContentType("text/html; charset=EUC-JP"); 
     printPane.setText(onGenerateScheduleByProfessorString(true));
     printPane.print(null, new MessageFormat("Page {0}"), true, null, null, true);
    }
    else if(CurrentReportType == 5)
    {
     printPane.setContentType("text/html; charset=EUC-JP"); 
     printPane.setText(onGenerateScheduleByCourseString(true));
     printPane.print(null, new MessageFormat("Page {0}"), true, null, null, true);
    }
    else if(CurrentReportType == 6)
    {
     printPane.setContentType("text/html; charset=EUC-JP"); 
     printPane.setText(onGenerateScheduleByTimeString(true));
     printPane.print(null, new MessageFormat("Page {0}"), true, null, null, true);
    }
    else if(CurrentReportType == 7)
    {
     printPane.setContentType("text/html; charset=EUC-JP"); 
     printPane.setText(onGenerateOfficeHourScheduleString(true));
     printPane.print(null, new MessageFormat("Page {0}"), true, null, null, true);
    }
    else if(CurrentReportType == 8)
    {
     printPane.setContentType("text/html; charset=EUC-JP"); 
     printPane.setText(onGenerateScheduleByRoomString(true));
     printPane.print(null, new MessageFormat("Page {0}"), true, null, null, true);
    }
    else if(CurrentReportType == 1000)
    {
     printPane.setContentType("text/plain"); 
     // Plain-text reports print the stored textString, because there is no builder to regenerate
     // it from.
     printPane.setText(textString);
     printPane.print(null, new MessageFormat("Page {0}"), true, null, null, true);
    }
    // Clearing the pane afterwards leaves the print document from one print out of the next.
    printPane.setText("");
   }
   catch(Exception e)
   {
    printPane.setText("");
    // Any failure while setting or printing the pane clears it and shows a warning dialog instead
    // of propagating.
    JOptionPane.showMessageDialog(this, "The report could not be printed.", "Print Error", JOptionPane.WARNING_MESSAGE);
   }

  }


  //*************************************************************************
  //*************************************************************************
  //
  // Functions for the copy and save tools
  //
  //*************************************************************************
  //*************************************************************************

  //***********************************************
  //***********************************************
  private void onCopyHTML()
  {
   // Copies html.getText(), which for HTML reports is the markup source, so pasting gives the HTML
   // rather than the rendered text.
   java.awt.datatransfer.StringSelection ClipString = new java.awt.datatransfer.StringSelection(html.getText()); 
   // Passing null as the owner means no callback when another application takes over the
   // clipboard.
   clipboard.setContents(ClipString,null);
  }

  //***********************************************
  //***********************************************
  private void onCopyAll()
  {
   // Selecting from 0 to the length of getText() covers the whole document, because the selection
   // end is clamped to the document length.
   html.setSelectionStart(0);
   html.setSelectionEnd(html.getText().length());
   // copy() uses the pane's transfer handler, so the rendered selection goes to the clipboard in
   // the pane's supported flavors.
   html.copy();
   // The selection is reset afterwards so the whole report does not stay highlighted.
   html.setSelectionStart(0);
   html.setSelectionEnd(0);
  }

  //***********************************************
  //***********************************************
  private void onCopySelected()
  {
   // Copies whatever the user has selected. With no selection, copy() places nothing on the
   // clipboard.
   html.copy();
  }

  //***********************************************
  //***********************************************
  private void onSaveHTML()
  {
   // The default filter is for .html files; plain-text reports switch it to .txt so the dialog
   // matches what saveFile writes.
   String [] ASfiles = {"html"};
   javax.swing.JFileChooser fc = new javax.swing.JFileChooser();
   if(CurrentReportType == 1000)
   {
    ASfiles = new String [] {"txt"};
    fc.addChoosableFileFilter(new SimpleFileFilter(ASfiles, "Text Files (*.txt)"));
   }
   else
   {
    fc.addChoosableFileFilter(new SimpleFileFilter(ASfiles, "HTML Files (*.html)"));
   }

   // The dialog is modal over this window; only APPROVE_OPTION leads to a write.
   int option = fc.showSaveDialog(this);

   if(option == JFileChooser.APPROVE_OPTION)
   {
    // A missing selected file is ignored, leaving nothing saved and no message shown.
    if(fc.getSelectedFile() != null)
    {
      String filename = fc.getSelectedFile().getPath();
      // Surrounding whitespace is trimmed before the extension check so the appended extension
      // lands right after the name.
      filename = filename.trim();

      if(CurrentReportType == 1000)
      {
       // The extension is compared case-insensitively; "REPORT.TXT" is kept as is, while "report"
       // becomes "report.txt".
       if(!filename.toLowerCase().endsWith(".txt"))
       {
        filename += ".txt";
       }
      }
      else
      {
       if(!filename.toLowerCase().endsWith(".html"))
       {
        filename += ".html";
       }
      }

      boolean okToSave = true;

      // The extension is added before the existence check, so the overwrite question is asked
      // about the file that will actually be written.
      if(parent.FileExists(filename))
      {
       okToSave = false;
       int ans = JOptionPane.showConfirmDialog(this, "The file "+filename+" already exists. \nDo you wish to overwrite the file?", "Overwrite File", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
       if(ans == JOptionPane.YES_OPTION) { okToSave = true; }
      }

      if(okToSave)
      {
       // The write happens only after a new name, or a Yes to the overwrite question.
       saveFile(filename);
      }

    }
   }


  }

  //***********************************************
  //***********************************************
  private void saveFile(String filename)
  {
   try
   {
    // FileWriter creates or truncates the file, so an existing file's old contents are replaced,
    // not appended to.
    java.io.PrintWriter outputfile = new java.io.PrintWriter(new java.io.FileWriter(filename));
    // The pane's getText() is written, so HTML reports are saved as markup and text reports as
    // plain text. println adds a line separator at the end.
    outputfile.println(html.getText());
    outputfile.close();
    // PrintWriter suppresses I/O errors, so checkError() after close is the only signal of a
    // failed write; it is turned into an exception so the catch below handles it.
    if(outputfile.checkError()) { throw new java.io.IOException("The file could not be written."); }
   }
   catch(Exception e)
   {
    JOptionPane.showMessageDialog(this, "The file could not be saved.", "IO Error", JOptionPane.WARNING_MESSAGE); 
    // After a failure the target path is deleted, and any error from that deletion is ignored.
    File f = new File(filename);
    try
    {
    f.delete();
    }
    catch(Exception e1){}
   }

  }



}
