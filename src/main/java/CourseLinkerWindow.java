/*
 * Shows an internal window for grouping scheduled courses so that one main course and one or more
 * subordinate courses share a link number. update rebuilds three lists from the parent scheduler's
 * schedule: each unlinked course appears twice, as a main-course and as a subordinate candidate,
 * and linked courses appear grouped under their main course. Row positions in the JLists match
 * positions in unlinkedCourseList and linkedCourseList, and onLinkCourses and onUnlinkCourses use
 * this to find the ScheduleObject behind a selection. Each link or unlink edits the
 * ScheduleObjects in place, then calls parent.changeMade, update and parent.updateAllChildren so
 * that lists and indices stay aligned.
 */
import java.awt.BorderLayout;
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

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CourseLinkerWindow extends JInternalFrame implements
            InternalFrameListener, MouseListener,
            ListSelectionListener
{
    /**
     * The system clipboard, or null when no display is available.
     */
    private Clipboard clipboard;

    /**
     * Class loader used to fetch the toolbar icons as classpath resources.
     */
    public ClassLoader cl = this.getClass().getClassLoader();

    private CourseLinkerWindow thisframe = this;

    /**
     * The scheduler that owns the schedule being linked and receives change notices; it must be
     * non-null because update reads parent.schedule during construction.
     */
    private AcademicScheduler parent = null;

    private JList CourseDisplayLecture;
    private DefaultListModel CourseDisplayLectureModel;
    private JList CourseDisplayLab;
    private DefaultListModel CourseDisplayLabModel;
    private JList CourseDisplayLinked;
    private DefaultListModel  CourseDisplayLinkedModel;
    private JToolBar LinkerTools;

    /**
     * Both lists are replaced on every update and kept in row order, so a reference taken before
     * the next update holds stale data.
     */
    public ArrayList<ScheduleObject> unlinkedCourseList = new ArrayList<ScheduleObject>();
    public ArrayList<ScheduleObject> linkedCourseList = new ArrayList<ScheduleObject>();


    public CourseLinkerWindow(AcademicScheduler as)
    {
        super();
        parent = as;
        LinkerViewSetup();
    }

    /**
     * Builds the three lists, the toolbar and the layout, then fills the lists; it must run after
     * parent is set.
     */
    public void LinkerViewSetup()
    {
        this.setTitle("Course Linker");
        this.setFrameIcon(null);
        this.setResizable(true);
        this.setClosable(true);
        this.setMaximizable(true);
        this.setIconifiable(true);

        this.addInternalFrameListener(this);

        CourseDisplayLectureModel = new DefaultListModel();
        CourseDisplayLecture = new JList(CourseDisplayLectureModel);
        CourseDisplayLecture.addMouseListener(this);
        // Only one main course can be picked, while the subordinate list allows multiple intervals
        // so several courses can be linked to it at once.
        CourseDisplayLecture.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane CourseDisplayLectureScrollPane = new JScrollPane(CourseDisplayLecture);
        CourseDisplayLectureScrollPane.setPreferredSize(new Dimension(300, 300));

        CourseDisplayLabModel = new DefaultListModel();
        CourseDisplayLab = new JList(CourseDisplayLabModel);
        CourseDisplayLab.addMouseListener(this);
        CourseDisplayLab.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JScrollPane CourseDisplayLabScrollPane = new JScrollPane(CourseDisplayLab);
        CourseDisplayLabScrollPane.setPreferredSize(new Dimension(300, 300));
   
        CourseDisplayLinkedModel = new DefaultListModel();
        CourseDisplayLinked = new JList(CourseDisplayLinkedModel);
        CourseDisplayLinked.addMouseListener(this);
        CourseDisplayLinked.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane CourseDisplayLinkedScrollPane = new JScrollPane(CourseDisplayLinked);
        CourseDisplayLinkedScrollPane.setPreferredSize(new Dimension(300, 300));

        // This must run before LinkerTools is placed in the content pane below, because it is what
        // creates the toolbar.
        createToolBar();

        JPanel CourseDisplayLecturePanel = new JPanel();
        CourseDisplayLecturePanel.setLayout(new BorderLayout());
        CourseDisplayLecturePanel.add(new JLabel("  Main / Lecture Course"), BorderLayout.NORTH);
        CourseDisplayLecturePanel.add(CourseDisplayLectureScrollPane, BorderLayout.CENTER);

        JPanel CourseDisplayLabPanel = new JPanel();
        CourseDisplayLabPanel.setLayout(new BorderLayout());
        CourseDisplayLabPanel.add(new JLabel("  Subsequent / Lab Courses"), BorderLayout.NORTH);
        CourseDisplayLabPanel.add(CourseDisplayLabScrollPane, BorderLayout.CENTER);

        JPanel LectureLabPanel = new JPanel();
        LectureLabPanel.setLayout(new GridLayout(1, 2));
        LectureLabPanel.add(CourseDisplayLecturePanel);
        LectureLabPanel.add(CourseDisplayLabPanel);

        JPanel CourseDisplayLinkedPanel = new JPanel();
        CourseDisplayLinkedPanel.setLayout(new BorderLayout());
        CourseDisplayLinkedPanel.add(new JLabel("  Linked Courses"), BorderLayout.NORTH);
        CourseDisplayLinkedPanel.add(CourseDisplayLinkedScrollPane, BorderLayout.CENTER);

        JPanel WholePanel = new JPanel();
        // The top half holds the side-by-side main and subordinate lists, the bottom half the
        // linked groups.
        WholePanel.setLayout(new GridLayout(2, 1));
        WholePanel.add(LectureLabPanel);
        WholePanel.add(CourseDisplayLinkedPanel);


        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(LinkerTools, BorderLayout.NORTH);
        this.getContentPane().add(WholePanel, BorderLayout.CENTER);


        update();

        // getSystemClipboard throws HeadlessException when there is no display; that case leaves
        // clipboard null instead of failing construction.
        try
        {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            clipboard = toolkit.getSystemClipboard();
        }
        catch(HeadlessException hex)
        {
            clipboard = null;
        }

    }

    private void createToolBar()
    {
        LinkerTools = new JToolBar("Course Link Tools");
        LinkerTools.setFloatable(false);
        LinkerTools.setOpaque(false);

        ToolbarButton LinkTool = new ToolbarButton(
                new ImageIcon(cl.getResource("images/LinkerIcon.GIF")),
                "Link Courses", 25, 25);
        LinkTool.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    onLinkCourses();
                }
            });

        ToolbarButton UnlinkTool = new ToolbarButton(
                new ImageIcon(cl.getResource("images/RemoveImage.GIF")),
                "Unlink Courses", 25, 25);
        UnlinkTool.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    onUnlinkCourses();
                }
            });

        LinkerTools.add(LinkTool);
        LinkerTools.add(UnlinkTool);
    }

    /**
     * Serves both as list text and as the sort key, so courses order by their short section string
     * and then by the professor's name; so.prof must be non-null.
     */
    private String createDisplayString(ScheduleObject so)
    {
        return(so.toShortStringCourseSection() + " -- " + so.prof.toShortFormalNameString());
    }

    public void update()
    {
        // Fresh lists and cleared models on every call, so repeated updates never duplicate rows.
        unlinkedCourseList = new ArrayList<ScheduleObject>();
        linkedCourseList = new ArrayList<ScheduleObject>();
        CourseDisplayLectureModel.clear();
        CourseDisplayLabModel.clear();
        CourseDisplayLinkedModel.clear();

        /* Organise Course List */
        
        for (int i = 0; i<parent.schedule.size(); i++)
        {
            if (parent.schedule.get(i).isLinked())
            {
                linkedCourseList.add(parent.schedule.get(i));
            }
            else
            {
                unlinkedCourseList.add(parent.schedule.get(i));
            }
        }

        ScheduleObject temp;
        // The double loop swaps whenever the i-th string sorts before the j-th, which leaves the
        // list ascending: for [B, A], i=1 and j=0 find A before B and swap to [A, B]. It makes n
        // squared comparisons and builds two strings for each.
        for (int i = 0; i<unlinkedCourseList.size(); i++)
        {
            for (int j = 0; j<unlinkedCourseList.size(); j++)
            {
                if (createDisplayString(unlinkedCourseList.get(i)).compareTo(createDisplayString(unlinkedCourseList.get(j)))<0)
                {
                    temp = unlinkedCourseList.get(i);
                    unlinkedCourseList.set(i, unlinkedCourseList.get(j));
                    unlinkedCourseList.set(j, temp);
                }
            }
        }

        // Both candidate lists receive the same strings in the same order, so a selected index in
        // either list is a position in unlinkedCourseList.
        for (int i = 0; i<unlinkedCourseList.size(); i++)
        {
            CourseDisplayLectureModel.addElement(createDisplayString(unlinkedCourseList.get(i)));
            CourseDisplayLabModel.addElement(createDisplayString(unlinkedCourseList.get(i)));
        }


        for (int i = 0; i<linkedCourseList.size(); i++)
        {
            for (int j = 0; j<linkedCourseList.size(); j++)
            {
                if (createDisplayString(linkedCourseList.get(i)).compareTo(createDisplayString(linkedCourseList.get(j)))<0)
                {
                    temp = linkedCourseList.get(i);
                    linkedCourseList.set(i, linkedCourseList.get(j));
                    linkedCourseList.set(j, temp);
                }
            }
        }


        ArrayList<ScheduleObject> SortedLinkedCourseList = new ArrayList<ScheduleObject>();

        // Each main course, in sorted order, is followed by the other courses carrying its link
        // number, sorted among themselves. For mains A (link 2) and C (link 5) with subordinates D
        // (link 5) and B (link 2), the result is A, B, C, D. Only main courses and courses sharing
        // a main course's link number are carried into the result.
        for (int pos = 0; pos<linkedCourseList.size(); pos++)
        {
            if (linkedCourseList.get(pos).isMainCourse())
            {
                SortedLinkedCourseList.add(linkedCourseList.get(pos));
                int linknum = linkedCourseList.get(pos).getLinkNumber();
                ArrayList<ScheduleObject> SortedSubList = new ArrayList<ScheduleObject>();
                for(int i = 0; i<linkedCourseList.size(); i++)
                {
                   // Skips the main course itself so it is not listed a second time inside its own
                   // group.
                   if (pos != i)
                   {
                       if (linkedCourseList.get(i).getLinkNumber() == linknum)
                       {
                           SortedSubList.add(linkedCourseList.get(i));
                       }
                   }
                }
    
                ScheduleObject temp2;
                for (int i = 0; i<SortedSubList.size(); i++)
                {
                    for (int j = 0; j<SortedSubList.size(); j++)
                    {
                        if (createDisplayString(SortedSubList.get(i)).compareTo(createDisplayString(SortedSubList.get(j)))<0)
                        {
                            temp2 = SortedSubList.get(i);
                            SortedSubList.set(i, SortedSubList.get(j));
                            SortedSubList.set(j, temp2);
                        }
                    }
                }
                for (int i = 0; i<SortedSubList.size(); i++)
                {
                    SortedLinkedCourseList.add(SortedSubList.get(i));
                }
            }
        }


        // Replacing linkedCourseList with the grouped order makes row i of the linked list match
        // linkedCourseList.get(i), which onUnlinkCourses relies on.
        linkedCourseList = new ArrayList<ScheduleObject>();
        for (int i = 0; i<SortedLinkedCourseList.size(); i++)
        {
            linkedCourseList.add(SortedLinkedCourseList.get(i));
        }

        for (int i = 0; i<linkedCourseList.size(); i++)
        {
            if (linkedCourseList.get(i).isMainCourse())
            {
                CourseDisplayLinkedModel.addElement(createDisplayString(linkedCourseList.get(i)));
            }
            else
            {
                // Subordinates are indented behind an arrow so each group reads as its main course
                // followed by its members.
                CourseDisplayLinkedModel.addElement("     ==>  " + createDisplayString(linkedCourseList.get(i)));
            }
        }
    }

    /**
     * Needs a main-course selection and at least one subordinate selection; otherwise it returns
     * without any message.
     */
    public void onLinkCourses()
    {
        if (CourseDisplayLecture.getSelectedIndex() >=0 && CourseDisplayLab.getSelectedIndices().length != 0)
        {

            ScheduleObject so = unlinkedCourseList.get(CourseDisplayLecture.getSelectedIndex());

            boolean oktogo = true;

            //check selected courses (subordinates) against main course looking for time conflicts.
            int[] testsublist = CourseDisplayLab.getSelectedIndices();
            ScheduleObject tempso;
            TimeSlot time, temptime;
            // equals compares the chosen main course with each chosen subordinate; if one course
            // is in both selections the method returns without linking or reporting anything.
            for(int i = 0; i < testsublist.length; i++)
            {
                tempso = unlinkedCourseList.get(testsublist[i]);
                if (tempso.equals(so)) {oktogo = false;}
            }

            // the main course was also selected as a subsequent course
            if (!oktogo)
            {
                return;
            }

            // Compares every time slot of the main course with every time slot of each
            // subordinate; a single overlap rejects the whole link and the conflict message is
            // shown instead.
            for (int i = 0; i<testsublist.length; i++)
            {
                tempso = unlinkedCourseList.get(testsublist[i]);
                for(int j = 0; j<so.times.size(); j++)
                {
                    for(int k = 0; k<tempso.times.size(); k++)
                    {
                        time = so.times.get(j);
                        temptime = tempso.times.get(k);
                        if (time.timesIntersect(temptime)) {oktogo = false;}
                    }

                }
            }

            if (oktogo)
            {
                //set a higher link number
                int linknum = 1;

                if (CourseDisplayLecture.getSelectedIndex() > -1)
                {
                    // Finds the highest link number among linked schedule entries, starting from
                    // 1, and then adds one: with existing links 2 and 5 the new group gets 6, and
                    // with no links at all it gets 2.
                    for (int i = 0; i<parent.schedule.size(); i++)
                    {

                        tempso = parent.schedule.get(i);
                        if (tempso.isLinked())
                        {
                            if (tempso.linknumber > linknum)
                            {
                                linknum = tempso.linknumber;
                            }
                        }
                    }
                    linknum++; // one above the highest link number in use

                    so.setLinkNumber(linknum);
                    so.setMainCourse(true);

                    int[] sublist = CourseDisplayLab.getSelectedIndices();

                    for (int i = 0; i<sublist.length; i++)
                    {
                        tempso = unlinkedCourseList.get(sublist[i]);
                        tempso.setLinkNumber(linknum);
                        tempso.setMainCourse(false);
                        // A tentative main course makes every subordinate tentative; a main course
                        // that is not tentative leaves the subordinates' tentative flags as they
                        // were.
                        if (so.isTentative()) tempso.setTentative(true);
                    }

                 parent.changeMade();

                }
                // Rebuilds the lists from the edited schedule so that rows and backing lists line
                // up again before parent.updateAllChildren runs.
                update();
                parent.updateAllChildren();
            }
            else
            {
                parent.Message("There is a time conflict between the main course and one or more subsequent courses.","Time Conflict");
            }

        }
    }

    /**
     * Unlinks the whole group of the selected row, whether that row is the main course or a
     * subordinate: every linked course with the same link number gets link number -1 and loses
     * main-course status.
     */
    public void onUnlinkCourses()
    {
        if (CourseDisplayLinked.getSelectedIndex() < 0)
        {
            return;
        }
        else
        {
            // The row index maps straight into linkedCourseList because update built the model in
            // that list's order.
            ScheduleObject so = linkedCourseList.get(CourseDisplayLinked.getSelectedIndex());
            int linknum = so.getLinkNumber();
            ScheduleObject tempso;
            for (int i = 0; i<linkedCourseList.size(); i++)
            {
                if (linkedCourseList.get(i).getLinkNumber() == linknum)
                {
                    tempso = linkedCourseList.get(i);
                    tempso.setLinkNumber(-1);
                    tempso.setMainCourse(false);
                }
            }
            parent.changeMade();
            update();
            parent.updateAllChildren();
        }
    }

    /**
     * The frame registers itself as its own internal-frame listener and as a mouse listener on all
     * three lists; each of these callbacks does nothing.
     */
    public void internalFrameActivated(InternalFrameEvent e){}
    public void internalFrameClosed(InternalFrameEvent e){}
    public void internalFrameClosing(InternalFrameEvent e){}
    public void internalFrameDeactivated(InternalFrameEvent e){}
    public void internalFrameDeiconified(InternalFrameEvent e){}
    public void internalFrameIconified(InternalFrameEvent e){}
    public void internalFrameOpened(InternalFrameEvent e){}
    public void mouseClicked(MouseEvent e){}
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e){}
    public void valueChanged(ListSelectionEvent e){}

}
