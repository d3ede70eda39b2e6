import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This panel allows the selection of the class; professor; section number;
 * rooms, times, and days; and other options of a schedule object.
 */
public class CoursePropertiesPanel extends JPanel implements MouseListener {

    public AcademicScheduler parent;
    public ClassLoader cl;
    public ScheduleObject so;
    public int type;
    public JComboBox classselect, instructorselect;
    public JSpinner sectionnumber;
    public JTextField SubtitleInput;
    public JRadioButton tentativeYes, tentativeNo;
    private JToolBar MainTools;
    private JList ClassTimesDisplay;
    private DefaultListModel ClassTimesModel;
    private JLabel ScheduledContactHoursLabel, ContactHoursLabel, SectionNumberInUseLabel;
    private int profIndex = 0;
    private int courseIndex = 0;
    private int scheduleObjectIndex = 0;
    // types (which lines are shown):
    //   0= all lines
    //   1= course
    //   2= professor
    //   3= section number
    //   4= subtitle
    //   5= room / time

    /**
     * Creates the panel for a copy of the given schedule object.
     */
    public CoursePropertiesPanel(AcademicScheduler p, ScheduleObject s, int t) {
        parent = p;
        // All edits go to the clone held in so; the object passed in is used only to find its
        // position in the master schedule.
        so = s.clone();
        type = t;
        cl = parent.getClass().getClassLoader();
        // Position of the entry being edited; the conflict and section-number scans skip this
        // index so the entry never clashes with itself. If indexOf returns -1, no entry is
        // skipped.
        scheduleObjectIndex = parent.schedule.indexOf(s);
        // setupPanel reads so, type, cl and scheduleObjectIndex, so all four must be set before
        // this call.
        setupPanel();
    }

    /**
     * Creates the panel for a copy of the given schedule object.  The additional
     * property 'showtentative' allows the disabling of the tentative option if desired.
     */
    public CoursePropertiesPanel(AcademicScheduler p, ScheduleObject s, int t, boolean showtentative) {
        parent = p;
        so = s.clone();
        type = t;
        cl = parent.getClass().getClassLoader();
        scheduleObjectIndex = parent.schedule.indexOf(s);
        setupPanel();

        // This must come after setupPanel, which creates the two radio buttons.
        if (!showtentative) {
            tentativeYes.setEnabled(false);
            tentativeNo.setEnabled(false);
        }
    }

    /**
     * Setup all panel controls.
     */
    private void setupPanel() {
        // class selector line
        JPanel ClassSelectorLine = new JPanel();
        ClassSelectorLine.setLayout(new BoxLayout(ClassSelectorLine, BoxLayout.X_AXIS));
        ClassSelectorLine.add(new JLabel("  Course:  "));
        classselect = new JComboBox();
        ClassSelectorLine.add(classselect);
        // courseIndex stays 0 when no course equals so.course, so the first course is shown; if
        // several match, the last one wins.
        courseIndex = 0;
        for (int i = 0; i < parent.courses.size(); i++) {
            classselect.addItem(parent.courses.get(i).toDisplayString());
            if (parent.courses.get(i).equals(so.course)) {
                courseIndex = i;
            }
        }

        if (courseIndex >= 0) {
            classselect.setSelectedIndex(courseIndex);
        }

        // The listener is added after the initial selection so that setting up the panel does not
        // run onClassChanged and reassign the section number.
        classselect.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        onClassChanged();
                    }
                });

        // instructor selector line
        JPanel InstructorSelectorLine = new JPanel();
        InstructorSelectorLine.setLayout(new BoxLayout(InstructorSelectorLine, BoxLayout.X_AXIS));
        InstructorSelectorLine.add(new JLabel("  Instructor:  "));
        instructorselect = new JComboBox();
        InstructorSelectorLine.add(instructorselect);
        // As with courses, no match leaves the first instructor selected, and the last match wins.
        profIndex = 0;
        for (int i = 0; i < parent.faculty.size(); i++) {
            instructorselect.addItem(parent.faculty.get(i).toDisplayString());
            if (parent.faculty.get(i).equals(so.prof)) {
                profIndex = i;
            }
        }

        if (profIndex >= 0) {
            instructorselect.setSelectedIndex(profIndex);
        }

        // The listener is added after the initial selection so that opening the panel does not run
        // the professor conflict check.
        instructorselect.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        onInstructorChanged();
                    }
                });


        // section number line
        JPanel SectionNumberLine = new JPanel();
        SectionNumberLine.setLayout(new BoxLayout(SectionNumberLine, BoxLayout.X_AXIS));
        SectionNumberLine.add(new JLabel("  Section Number:  "));
        // Allowed range is 1 to 999 in steps of 1. SpinnerNumberModel throws
        // IllegalArgumentException if so.sectionNumber lies outside it.
        sectionnumber = new JSpinner(new SpinnerNumberModel(so.sectionNumber, 1, 999, 1));
        Dimension tempdim = sectionnumber.getPreferredSize();
        // The width is pinned at 50 on all three sizes so the X-axis BoxLayout cannot stretch the
        // spinner across the line.
        sectionnumber.setPreferredSize(new Dimension(50, tempdim.height));
        sectionnumber.setMinimumSize(new Dimension(50, tempdim.height));
        sectionnumber.setMaximumSize(new Dimension(50, tempdim.height));
        sectionnumber.addChangeListener(new SpinnerListener());
        SectionNumberLine.add(sectionnumber);
        SectionNumberInUseLabel = new JLabel("     Section Number in Use");
        // When only the section number line is shown (type 3), a short "X" marker is used instead
        // of the full message.
        if (type == 3) {
            SectionNumberInUseLabel = new JLabel("  X");
        }
        SectionNumberLine.add(SectionNumberInUseLabel);
        // The marker stays hidden until SpinnerListener finds the chosen number taken.
        SectionNumberInUseLabel.setVisible(false);
        SectionNumberLine.add(Box.createHorizontalGlue());

        // subtitle line
        JPanel SubtitleLine = new JPanel();
        SubtitleLine.setLayout(new BoxLayout(SubtitleLine, BoxLayout.X_AXIS));
        SubtitleLine.add(new JLabel("  Subtitle:  "));
        SubtitleInput = new JTextField(so.subtitle);
        SubtitleLine.add(SubtitleInput);

        // tentative line
        JPanel TentativeLine = new JPanel();
        TentativeLine.setLayout(new BoxLayout(TentativeLine, BoxLayout.X_AXIS));
        TentativeLine.add(new JLabel("  Tentative:  "));
        tentativeYes = new JRadioButton("Yes");
        tentativeYes.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        // Both buttons write so.tentative; the ButtonGroup keeps exactly one
                        // selected, so the two handlers never disagree.
                        so.tentative = tentativeYes.isSelected();
                    }
                });
        tentativeNo = new JRadioButton("No");
        tentativeNo.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        so.tentative = !tentativeNo.isSelected();
                    }
                });
        ButtonGroup TentativeGroup = new ButtonGroup();
        TentativeGroup.add(tentativeYes);
        TentativeGroup.add(tentativeNo);
        // Selection is applied after both buttons join the group, so only one of them ends up
        // selected.
        tentativeYes.setSelected(so.tentative);
        tentativeNo.setSelected(!so.tentative);
        TentativeLine.add(tentativeYes);
        TentativeLine.add(tentativeNo);
        TentativeLine.add(Box.createHorizontalGlue());

        // class times panel
        createToolBar();
        ClassTimesModel = new DefaultListModel();
        ClassTimesDisplay = new JList(ClassTimesModel);
        ClassTimesDisplay.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ClassTimesDisplay.addMouseListener(this);
        JScrollPane ClassTimesDisplaySP = new JScrollPane(ClassTimesDisplay);
        ClassTimesDisplaySP.setPreferredSize(new Dimension(400, 100));
        JPanel ClassTimesPanel = new JPanel();
        ClassTimesPanel.setLayout(new BorderLayout());
        ClassTimesPanel.add(MainTools, BorderLayout.NORTH);
        ClassTimesPanel.add(ClassTimesDisplaySP, BorderLayout.CENTER);
        ClassTimesPanel.setBorder(BorderFactory.createTitledBorder(" Rooms and Times "));
        ScheduledContactHoursLabel = new JLabel();
        ContactHoursLabel = new JLabel();
        JPanel ContactHoursLine = new JPanel();
        ContactHoursLine.setLayout(new BoxLayout(ContactHoursLine, BoxLayout.X_AXIS));
        ContactHoursLine.add(new JLabel("  Credit / Contact Hours:  "));
        ContactHoursLine.add(ContactHoursLabel);
        ContactHoursLine.add(Box.createHorizontalGlue());
        JPanel ScheduledContactHoursLine = new JPanel();
        ScheduledContactHoursLine.setLayout(new BoxLayout(ScheduledContactHoursLine, BoxLayout.X_AXIS));
        ScheduledContactHoursLine.add(new JLabel("  Scheduled Contact Hours:  "));
        ScheduledContactHoursLine.add(ScheduledContactHoursLabel);
        ScheduledContactHoursLine.add(Box.createHorizontalGlue());
        JPanel HoursLine = new JPanel();
        HoursLine.setLayout(new BoxLayout(HoursLine, BoxLayout.Y_AXIS));
        HoursLine.add(ContactHoursLine);
        HoursLine.add(new SmallVertSpace());
        HoursLine.add(ScheduledContactHoursLine);
        ClassTimesPanel.add(HoursLine, BorderLayout.SOUTH);

        // This fills the list and hour labels for every type, even when ClassTimesPanel is not
        // added to the layout.
        updateRoomTimeDisplay();

        // main panel
        JPanel OptionsLine = new JPanel();
        OptionsLine.setLayout(new BoxLayout(OptionsLine, BoxLayout.Y_AXIS));
        if (type == 0 || type == 1) // class selector
        {
            OptionsLine.add(ClassSelectorLine);
            OptionsLine.add(new SmallVertSpace());
        }

        if (type == 0 || type == 2) {
            OptionsLine.add(InstructorSelectorLine);
            OptionsLine.add(new SmallVertSpace());

        }

        if (type == 0 || type == 3) {
            OptionsLine.add(SectionNumberLine);
            OptionsLine.add(new SmallVertSpace());
        }

        // The subtitle line also requires the current course to allow a subtitle. so.course must
        // be non-null here.
        if ((type == 0 || type == 4) && so.course.hasSubtitle) {
            OptionsLine.add(SubtitleLine);
            OptionsLine.add(new SmallVertSpace());
        }

        // The tentative line appears only for type 0. For other types, disabling the buttons in
        // the constructor has no visible effect.
        if (type == 0) {
            OptionsLine.add(TentativeLine);
            OptionsLine.add(new SmallVertSpace());
        }

        if (type == 0 || type == 5) {
            OptionsLine.add(ClassTimesPanel);
        }

        setLayout(new BorderLayout());
        add(OptionsLine, BorderLayout.NORTH);
    }

    /**
     * Creates the toolbar with the timeslot buttons (new, edit, delete).
     */
    private void createToolBar() {
        MainTools = new JToolBar("Timeslot Tools");
        MainTools.setFloatable(false);
        MainTools.setOpaque(false);
        ToolbarButton NewTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")), "Input a New Timeslot", 25, 25);
        NewTimeTool.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        onNew();
                    }
                });
        ToolbarButton EditTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/EditImage.GIF")), "Edit Timeslot Information", 25, 25);
        EditTimeTool.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        onEdit();
                    }
                });
        ToolbarButton DeleteTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/RemoveImage.GIF")), "Delete Timeslot", 25, 25);
        DeleteTimeTool.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        onDelete();
                    }
                });

        MainTools.add(NewTimeTool);
        MainTools.add(EditTimeTool);
        MainTools.add(DeleteTimeTool);
    }

    /**
     * This runs when a new time is created by the user.  It shows the dialog
     * to get the new time information from the user.
     */
    private void onNew() {
        RoomAndTimeSlotInputPanel timeInput = new RoomAndTimeSlotInputPanel(parent);
        // pos -1 marks a new slot, so no existing slot is replaced or skipped.
        processTimeInput(timeInput, true, -1);
    }

    /**
     * This runs when the user wants to edit the information for an existing
     * time which has been previously input.  It shows the dialog and allows
     * the user to edit the information.
     */
    private void onEdit() {
        if (ClassTimesDisplay.getSelectedIndex() >= 0) {
            // so.rooms and so.times are parallel lists: index i of one pairs with index i of the
            // other.
            RoomAndTimeSlotInputPanel timeInput = new RoomAndTimeSlotInputPanel(parent, so.rooms.get(ClassTimesDisplay.getSelectedIndex()), so.times.get(ClassTimesDisplay.getSelectedIndex()));
            processTimeInput(timeInput, false, ClassTimesDisplay.getSelectedIndex());
        }
    }

    /**
     * This runs when the user wishes to delete an existing time from this
     * schedule object.  It asks the user for confirmation prior to deleting.
     */
    private void onDelete() {
        int pos = ClassTimesDisplay.getSelectedIndex();
        if (pos >= 0) {
            int resp = JOptionPane.showConfirmDialog(this, "Do you wish to remove the selected timeslot?", "Remove Timeslot", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (resp == JOptionPane.YES_OPTION) {
                // Both lists lose the same index, which keeps rooms and times paired.
                so.rooms.remove(pos);
                so.times.remove(pos);
                updateRoomTimeDisplay();
            }
        }
    }

    /**
     * This gets called when the user changes the selected course in the
     * corresponding combobox.  It changes the assigned course and
     * picks the lowest section number not used by another section
     * of the same course.
     */
    private void onClassChanged() {
        int newCourseIndex = classselect.getSelectedIndex();
        so.course = parent.courses.get(newCourseIndex);
        int sn = 1;
        boolean found = false;
        // This picks the lowest number from 1 to 999 that no other entry of the same course uses.
        // Example: if other sections hold 1 and 2, the result is 3.
        while (sn < 1000 && !found) {
            found = true;
            for (int i = 0; i < parent.schedule.size(); i++) {
                ScheduleObject tempso = parent.schedule.get(i);
                if (tempso.course.equals(so.course) && tempso.sectionNumber == sn) {
                    if (i != scheduleObjectIndex) {
                        found = false;
                        // Setting i to the size ends the inner scan at the first clash.
                        i = parent.schedule.size();
                    }
                }
            }
            if (!found) {
                sn++;
            }
        }

        so.sectionNumber = sn;

        // set the spinner to the new section number
        sectionnumber.setValue(sn);
        courseIndex = newCourseIndex;
        updateRoomTimeDisplay();
    }

    /**
     * This gets called when the user changes the professor's value
     * in the corresponding combobox.  It changes the assigned professor
     * and then makes sure there are no time conflicts.  If there is a conflict,
     * the user is notified and the professor is not changed.  Otherwise, the
     * professor is changed.
     */
    private void onInstructorChanged() {
        int newProfIndex = instructorselect.getSelectedIndex();
        // The new professor is assigned before the check because the scan compares against
        // so.prof.
        so.prof = parent.faculty.get(newProfIndex);

        // check the new professor's times and make sure there are no conflicts
        boolean conflict = false;
        for (int i = 0; i < parent.schedule.size(); i++) {
            ScheduleObject tempso = parent.schedule.get(i);

            // The entry being edited is skipped, so its own old times never count as a clash.
            if (tempso.prof.equals(so.prof) && scheduleObjectIndex != i) {
                for (int j = 0; j < tempso.times.size(); j++) {
                    for (int k = 0; k < so.times.size(); k++) {
                        if (tempso.times.get(j).timesIntersect(so.times.get(k))) {
                            conflict = true;
                        }
                    }
                }
            }
        }

        if (conflict) {
            JOptionPane.showMessageDialog(this, "There is a time conflict between this course and the new professor's \ncurrent schedule.  The professor can not be changed.", "Schedule Conflict", JOptionPane.WARNING_MESSAGE);
            // On conflict, both so.prof and the combo box return to the last accepted professor.
            so.prof = parent.faculty.get(profIndex);
            // setSelectedIndex fires the action listener again, re-entering this method with the
            // previous index.
            instructorselect.setSelectedIndex(profIndex);
        } else {
            profIndex = newProfIndex;
        }
    }

    /**
     * This updates the room time display list and the contact hour labels.
     */
    private void updateRoomTimeDisplay() {
        ClassTimesModel.clear();

        for (int i = 0; i < so.rooms.size(); i++) {
            String CourseListEntry = "";
            // Office slots are listed by the professor's office text instead of a room name.
            if (so.rooms.get(i).isOffice()) {
                CourseListEntry += so.prof.toStringOffice() + " " + so.times.get(i).toDisplayString12HR();
            } else
            {
                CourseListEntry += so.rooms.get(i).toDisplayString() + " " + so.times.get(i).toDisplayString12HR();
            }
            ClassTimesModel.addElement(CourseListEntry);
        }

        ContactHoursLabel.setText("" + so.course.contactHours);
        ScheduledContactHoursLabel.setText("" + so.getScheduledContactHours());
    }

    /**
     * This function checks the user input on the time/room input panel for
     * internal consistency and validity between other rooms and times in the
     * master schedule.
     *
     * @param timeInput the RoomAndTimeSlotInputPanel which gets the user input.
     * @param newtime true for a new timeslot
     * @param pos the timeslot position, if not new.
     */
    private void processTimeInput(RoomAndTimeSlotInputPanel timeInput, boolean newtime, int pos) {
        /* check for time conflicts of all types:
         professor time conflict with another class
         room time conflict with another class
         time conflict for this class */

        TimeSlot temptimeslot = null;

        String title = "";
        if (newtime) {
            title = "Input a New Timeslot";
        } else {
            title = "Edit Timeslot Information";
        }

        // A new slot has no position, so the class-conflict check skips none of the existing
        // slots.
        if (newtime) {
            pos = -1;
        }
        String d = "";
        int bth = 0;
        int btm = 0;
        int eth = 0;
        int etm = 0;
        int roompos = 0;

        // loop until the times are correct or the user cancels
        boolean timeOK = false;
        boolean processTimeslot = false;
        while (!timeOK) {
            // The same input panel is shown on every pass, so the user's entries survive a
            // rejected attempt.
            int resp = JOptionPane.showConfirmDialog(this, timeInput, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

            if (resp == JOptionPane.OK_OPTION) {
                // check the 'days' information, put together string for days of week
                d = "";
                if (timeInput.monday.isSelected()) {
                    d += "M";
                }
                if (timeInput.tuesday.isSelected()) {
                    d += "T";
                }
                if (timeInput.wednesday.isSelected()) {
                    d += "W";
                }
                if (timeInput.thursday.isSelected()) {
                    d += "R";
                }
                if (timeInput.friday.isSelected()) {
                    d += "F";
                }

                // The spinner values are cast to Integer, so the input panel's models must hold
                // Integer values.
                bth = (Integer) timeInput.BeginTimeHourInput.getValue();
                btm = (Integer) timeInput.BeginTimeMinuteInput.getValue();
                eth = (Integer) timeInput.EndTimeHourInput.getValue();
                etm = (Integer) timeInput.EndTimeMinuteInput.getValue();
                roompos = timeInput.roomselect.getSelectedIndex();
                boolean errorFound = false;

                // check for errors in input times
                if (d.length() == 0) {
                    JOptionPane.showMessageDialog(this, "There must be at least one day of the week selected.", "Days Error", JOptionPane.WARNING_MESSAGE);
                    errorFound = true;
                }

                // check to make sure end time is later than begin time
                boolean lessthan = true;
                // The end time must be strictly later than the begin time. Example: 9:50 to 9:50
                // is rejected, and 9:50 to 10:40 passes.
                if (bth > eth) {
                    lessthan = false;
                }
                if (bth == eth && btm >= etm) {
                    lessthan = false;
                }
                // Only the first error found in a pass is reported; each later message is
                // suppressed once errorFound is set.
                if (!errorFound && !lessthan) {
                    JOptionPane.showMessageDialog(this, "The class end time must be after the class begin time.", "Time Error", JOptionPane.WARNING_MESSAGE);
                    errorFound = true;
                }


                // create temporary timeslot for checking inconsistencies
                temptimeslot = new TimeSlot(d, bth, btm, eth, etm);

                // check to make sure there are no errors...
                boolean profconflict = false;
                boolean roomconflict = false;
                boolean classconflict = false;
                int i = 0;

                while (i < parent.schedule.size()) {
                    ScheduleObject tempso = parent.schedule.get(i);

                    if (tempso.prof.equals(so.prof) && i != scheduleObjectIndex) // skips the schedule object being edited
                    {
                        for (int j = 0; j < tempso.times.size(); j++) {
                            if (tempso.times.get(j).timesIntersect(temptimeslot)) {
                                profconflict = true;
                            }
                        }
                    }

                    // A roompos one past the last room is the Office choice, which follows the
                    // rooms in roomselect.
                    if (roompos == parent.rooms.size()) // "Office" selected
                    {
                        // check for faculty times in conflict with each other
                        // only match faculty member times!
                        for (int k = 0; k < tempso.rooms.size(); k++) {
                            // Office slots clash only with the same professor's office slots,
                            // never with other professors' offices.
                            if (tempso.rooms.get(k).equals(parent.Office) && i != scheduleObjectIndex && tempso.prof.equals(so.prof)) {
                                if (tempso.times.get(k).timesIntersect(temptimeslot)) {
                                    roomconflict = true;
                                }
                            }
                        }
                    } else // room selected!
                    {
                        // check for room times in conflict
                        for (int k = 0; k < tempso.rooms.size(); k++) {
                            if (tempso.rooms.get(k).equals(parent.rooms.get(roompos))) {
                                // Unlike professor clashes, the room check ignores who teaches;
                                // any other entry using the room at an intersecting time
                                // conflicts.
                                if (i != scheduleObjectIndex) {
                                    if (tempso.times.get(k).timesIntersect(temptimeslot)) {
                                        roomconflict = true;
                                    }
                                }
                            }
                        }
                    }

                    i++;
                }

                // loop through this class's current schedule to make sure time doesn't match
                for (int k = 0; k < so.times.size(); k++) {
                    // When editing, the slot at pos is skipped so the edited slot does not clash
                    // with its own old value.
                    if (so.times.get(k).timesIntersect(temptimeslot) && k != pos) {
                        classconflict = true;
                    }
                }

                // display conflict statements as necessary
                if (!errorFound && profconflict) {
                    JOptionPane.showMessageDialog(this, "There is a conflict between the new time and the professor's current schedule.", "Time Conflict", JOptionPane.WARNING_MESSAGE);
                    errorFound = true;
                }

                if (!errorFound && roomconflict) {
                    JOptionPane.showMessageDialog(this, "There is a conflict between the new time and the current room schedule.", "Time Conflict", JOptionPane.WARNING_MESSAGE);
                    errorFound = true;
                }

                if (!errorFound && classconflict) {
                    JOptionPane.showMessageDialog(this, "There is a conflict between the new time and the current schedule for this class.", "Time Conflict", JOptionPane.WARNING_MESSAGE);
                    errorFound = true;
                }

                if (!errorFound) {
                    timeOK = true;
                    processTimeslot = true;
                }
            } else {
                // Cancel ends the loop with processTimeslot still false, so nothing is changed.
                timeOK = true;
            }
        }

        if (processTimeslot) {
            // now this is turned into the actual time slot if there is an insertion
            Room theroom = null;
            // This uses the same index rule as the conflict scan: one past the last room means the
            // Office.
            if (roompos == parent.rooms.size()) {
                theroom = parent.Office;
            } else {
                theroom = parent.rooms.get(roompos);
            }

            // New slots are appended to both lists; edits replace the pair at pos. Either way,
            // CombineTimeslots runs before the display is refreshed.
            if (newtime && temptimeslot != null) {
                so.rooms.add(theroom);
                so.times.add(temptimeslot);
                so.CombineTimeslots();
            } else {
                so.rooms.set(pos, theroom);
                so.times.set(pos, temptimeslot);
                so.CombineTimeslots();
            }

            updateRoomTimeDisplay();
        }
    }

    /**
     * This is the listener class for the section number spinner.  It notifies the user
     * if the section number selected is already in use by another section of the same course.
     */
    private class SpinnerListener implements ChangeListener {

        @Override
        public void stateChanged(ChangeEvent e) {
            // This guard keeps the listener tied to the section spinner.
            if (e.getSource() == sectionnumber) {
                int sn = (Integer) sectionnumber.getValue();
                boolean sectionnumberused = false;

                for (int i = 0; i < parent.schedule.size(); i++) {
                    ScheduleObject tempso = parent.schedule.get(i);
                    if (tempso.course.equals(so.course) && tempso.sectionNumber == sn) {
                        // A match is reported only when sn differs from the number so currently
                        // holds.
                        if (so.sectionNumber != sn) {
                            sectionnumberused = true;
                        }

                    }
                }

                SectionNumberInUseLabel.setVisible(sectionnumberused);
            }
        }
    }

    /**
     * Processes double click events on the timeslot list by opening the editor window.
     *
     * @param e the mouse event
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        // Only a left-button double click opens the editor; single clicks just change the
        // selection.
        if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) // if double clicking
        {
            if (ClassTimesDisplay.getSelectedIndex() >= 0) // if an index is selected
            {
                onEdit();
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
}
