/*
 * Builds a Swing form for editing one course's department code, number, title, contact and
 * workload hours, and several yes/no options. Each constructor first fills the public value
 * fields, from defaults, from explicit arguments or from a Course, and then calls setupPanel,
 * which creates the public input widgets pre-set from those fields. The fields are read only at
 * build time. Later edits live in the widgets, so other code reads the current values from
 * DeptCodeInput, the spinners and the check boxes. setupLabOptionEnables ties the 3 Prep Rule box
 * to the lab box, both at construction and on each lab-box click.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CourseInputPanel extends JPanel
{
    /**
     * Starting values that setupPanel copies into the widgets; they must hold their final values
     * before setupPanel runs, which is why every constructor assigns them first.
     */
    public String DeptCode = "";
    public String CourseNumber = "";
    public String Title = "";
    public int contactHours = 3;
    public int workloadHours = 3;
    public boolean isLab = false;
    public boolean use3PrepRule = false;
    /**
     * No constructor sets hasAttachedLab or labContactHours and setupPanel does not read them, so
     * they stay false and 0 unless other code assigns them.
     */
    public boolean hasAttachedLab;
    public int labContactHours;
    public boolean forceContactHourClassTime = true;
    public boolean includeCourseInWorkload = true;
    public boolean hasSubtitle = false;

    /**
     * Public so the owner can read the user's entries back after the form is shown; each is
     * created in setupPanel and is null until it runs.
     */
    public JTextField DeptCodeInput;
    public JTextField NumberInput;
    public JTextField TitleInput;
    public JSpinner ContactHoursSpin;
    public JSpinner WorkloadHoursSpin;
    public JCheckBox isLabSelect;
    public JCheckBox use3PrepRuleSelect;
    public JCheckBox contactHourSelect;
    public JCheckBox workloadSelect;
    public JCheckBox subtitleSelect;
    private JLabel labCHLabel;

    /**
     * Keeps the field defaults: empty text, 3 contact and 3 workload hours, contact-hour forcing
     * and workload inclusion on, and lab, 3 Prep Rule and subtitle off.
     */
    public CourseInputPanel()
    {
        // Default Constructor
        super();
        setupPanel();
    }

    public CourseInputPanel(String dc, String cn, String title,
        int ch, int wh, boolean isL, boolean use3P, boolean fch, boolean iwl, boolean hst)
    {
        // Parameterized constructor
        DeptCode = dc;
        CourseNumber = cn;
        Title = title;
        contactHours = ch;
        workloadHours = wh;
        isLab = isL;
        use3PrepRule = use3P;
        forceContactHourClassTime = fch;
        includeCourseInWorkload = iwl;
        hasSubtitle = hst;
        
        setupPanel();
    }

    /**
     * Copies the Course's values field by field; a null course throws NullPointerException at the
     * first read, before any widget exists.
     */
    public CourseInputPanel(Course course)
    {
        //Course Constructor
        DeptCode = course.DeptCode;
        CourseNumber = course.CourseNumber;
        Title = course.Title;
        contactHours = course.contactHours;
        workloadHours = course.workloadHours;
        isLab = course.isLab;
        use3PrepRule = course.use3PrepRule;
        forceContactHourClassTime = course.forceContactHourClassTime;
        includeCourseInWorkload = course.includeCourseInWorkload;
        hasSubtitle = course.hasSubtitle;
        
        setupPanel();
    }

    /**
     * Builds one horizontal row per input, groups the rows into three titled boxes stacked
     * vertically, and places that stack in a BorderLayout; the lab-box listener is wired last
     * because it needs isLabSelect and use3PrepRuleSelect to exist.
     */
    private void setupPanel()
    {
        // Layout Whole Panel
        JPanel DeptCodeInputLine = new JPanel();
        DeptCodeInputLine.setLayout(new BoxLayout(DeptCodeInputLine, BoxLayout.X_AXIS));
        DeptCodeInputLine.add(new JLabel("  Department Code = "));
        DeptCodeInput = new JTextField(DeptCode);
        DeptCodeInputLine.add(DeptCodeInput);

        JPanel NumberInputLine = new JPanel();
        NumberInputLine.setLayout(new BoxLayout(NumberInputLine, BoxLayout.X_AXIS));
        NumberInputLine.add(new JLabel("  Course Number = "));
        NumberInput = new JTextField(CourseNumber);
        NumberInputLine.add(NumberInput);

        JPanel TitleInputLine = new JPanel();
        TitleInputLine.setLayout(new BoxLayout(TitleInputLine, BoxLayout.X_AXIS));
        TitleInputLine.add(new JLabel("  Course Title = "));
        TitleInput = new JTextField(Title);
        TitleInputLine.add(TitleInput);

        JPanel ContactHoursLine = new JPanel();
        ContactHoursLine.setLayout(new BoxLayout(ContactHoursLine, BoxLayout.X_AXIS));
        ContactHoursLine.add(new JLabel("  Contact Hours = "));
        // SpinnerNumberModel limits the value to 0..25 in steps of 1 and throws
        // IllegalArgumentException if the starting contactHours lies outside that range, for
        // example 30, so building the panel with such a value fails.
        ContactHoursSpin = new JSpinner(new SpinnerNumberModel(contactHours, 0, 25, 1));
        // The width is pinned to 50 pixels through the preferred, minimum and maximum sizes while
        // the natural height is kept, so BoxLayout cannot stretch the spinner across the row; the
        // glue added after it takes the spare width instead.
        Dimension tempdim = ContactHoursSpin.getPreferredSize();
        ContactHoursSpin.setPreferredSize(new Dimension(50,tempdim.height));
        ContactHoursSpin.setMinimumSize(new Dimension(50,tempdim.height));
        ContactHoursSpin.setMaximumSize(new Dimension(50,tempdim.height));
        ContactHoursSpin.addChangeListener(new SpinnerListener());
        ContactHoursLine.add(ContactHoursSpin);
        ContactHoursLine.add(Box.createHorizontalGlue());

        JPanel WorkloadHoursLine = new JPanel();
        WorkloadHoursLine.setLayout(new BoxLayout(WorkloadHoursLine, BoxLayout.X_AXIS));
        WorkloadHoursLine.add(new JLabel("  Workload Hours = "));
        // Same 0..25 range and the same exception rule as the contact-hours spinner, applied to
        // workloadHours.
        WorkloadHoursSpin = new JSpinner(new SpinnerNumberModel(workloadHours, 0, 25, 1));
        tempdim = WorkloadHoursSpin.getPreferredSize();
        WorkloadHoursSpin.setPreferredSize(new Dimension(50,tempdim.height));
        WorkloadHoursSpin.setMinimumSize(new Dimension(50,tempdim.height));
        WorkloadHoursSpin.setMaximumSize(new Dimension(50,tempdim.height));
        WorkloadHoursSpin.addChangeListener(new SpinnerListener());
        WorkloadHoursLine.add(WorkloadHoursSpin);
        WorkloadHoursLine.add(Box.createHorizontalGlue());

        JPanel IsLabLine = new JPanel();
        IsLabLine.setLayout(new BoxLayout(IsLabLine, BoxLayout.X_AXIS));
        IsLabLine.add(new JLabel(" "));
        isLabSelect = new JCheckBox("This is a lab.", isLab);
        use3PrepRuleSelect = new JCheckBox("Use the 3 Prep. Rule for Workload.", use3PrepRule);
        IsLabLine.add(isLabSelect);
        IsLabLine.add(new JLabel("    "));
        IsLabLine.add(use3PrepRuleSelect);
        IsLabLine.add(Box.createHorizontalGlue());

        JPanel ContactHourSelectLine = new JPanel();
        ContactHourSelectLine.setLayout(new BoxLayout(ContactHourSelectLine, BoxLayout.X_AXIS));
        ContactHourSelectLine.add(new JLabel(" "));
        contactHourSelect = new JCheckBox("Force contact hours to match credit hours.", forceContactHourClassTime);
        ContactHourSelectLine.add(contactHourSelect);
        ContactHourSelectLine.add(Box.createHorizontalGlue());

        JPanel WorkloadSelectLine = new JPanel();
        WorkloadSelectLine.setLayout(new BoxLayout(WorkloadSelectLine, BoxLayout.X_AXIS));
        WorkloadSelectLine.add(new JLabel(" "));
        workloadSelect = new JCheckBox("Include this course in workload calculations.", includeCourseInWorkload);
        WorkloadSelectLine.add(workloadSelect);
        WorkloadSelectLine.add(Box.createHorizontalGlue());

        JPanel SubtitleSelectLine = new JPanel();
        SubtitleSelectLine.setLayout(new BoxLayout(SubtitleSelectLine, BoxLayout.X_AXIS));
        SubtitleSelectLine.add(new JLabel(" "));
        subtitleSelect = new JCheckBox("This course has a subtitle.", hasSubtitle);
        SubtitleSelectLine.add(subtitleSelect);
        SubtitleSelectLine.add(Box.createHorizontalGlue());

        JPanel GeneralOptionsLine = new JPanel();
        GeneralOptionsLine.setLayout(new BoxLayout(GeneralOptionsLine, BoxLayout.Y_AXIS));
        GeneralOptionsLine.add(DeptCodeInputLine);
        GeneralOptionsLine.add(NumberInputLine);
        GeneralOptionsLine.add(TitleInputLine);
        GeneralOptionsLine.add(ContactHoursLine);
        GeneralOptionsLine.add(WorkloadHoursLine);
        GeneralOptionsLine.setBorder(BorderFactory.createTitledBorder(" General Course Information "));
        // The lab row gets its own titled border rather than being nested in another group, so it
        // shows as a separate box between the general and special groups.
        IsLabLine.setBorder(BorderFactory.createTitledBorder(" Lab Information "));
        
        JPanel SpecialInfoLine = new JPanel();
        SpecialInfoLine.setLayout(new BoxLayout(SpecialInfoLine, BoxLayout.Y_AXIS));
        SpecialInfoLine.add(ContactHourSelectLine);
        SpecialInfoLine.add(WorkloadSelectLine);
        SpecialInfoLine.add(SubtitleSelectLine);
        SpecialInfoLine.setBorder(BorderFactory.createTitledBorder(" Special Information "));

        JPanel OptionsLine = new JPanel();
        OptionsLine.setLayout(new BoxLayout(OptionsLine, BoxLayout.Y_AXIS));
        OptionsLine.add(GeneralOptionsLine);
        OptionsLine.add(IsLabLine);
        OptionsLine.add(SpecialInfoLine);

        setLayout(new BorderLayout());
        // Only the SOUTH region is filled, so when the panel is taller than the form the extra
        // height stays empty above it.
        add(OptionsLine, BorderLayout.SOUTH);
        // Called once before the listener is attached so the starting state already follows isLab:
        // with isLab false and use3PrepRule true, the 3 Prep Rule box starts unticked and
        // disabled.
        setupLabOptionEnables();
        // Re-applies the lab rule on every click of the lab box.
        isLabSelect.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    setupLabOptionEnables();
                }
            });
    }

    /**
     * Updates the state of the 3 prep rule selector
     * according to the isLab status.
     */
    private void setupLabOptionEnables()
    {
        if (isLabSelect.isSelected())
        {
            use3PrepRuleSelect.setEnabled(true);
        }
        else
        {
            // The tick is cleared as well as the box disabled, so un-ticking the lab box discards
            // the 3 Prep Rule choice; ticking lab again re-enables the box but leaves it unticked.
            use3PrepRuleSelect.setSelected(false);
            use3PrepRuleSelect.setEnabled(false);
        }
    }
    
    private class SpinnerListener implements ChangeListener
    {
        public void stateChanged(ChangeEvent e)
        {
            
        }
    }
}
