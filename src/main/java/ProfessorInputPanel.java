import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This panel is used to input information for a professor. It is formed
 * so that it can be used with a JOptionPane dialog.
 */
public class ProfessorInputPanel extends JPanel
{
	// The information of the stored professor.
	public String									lastname, firstname, middlename, suffix, id, shortDes, OfficeBuilding,
			OfficeNumber, OfficePhone;
	// These are used for the inputs.
	public JTextField								LastnameInput;
	/**
	 * The fields are public so the caller can read the typed values after JOptionPane returns. The
	 * String fields above hold only the starting values and are never updated from typing.
	 */
	public JTextField								FirstnameInput;
	public JTextField								MiddlenameInput;
	public JTextField								SuffixInput;
	public JTextField								IDInput;
	public JTextField								ShortDesInput;
	public JTextField								OfficeBuildingInput;
	public JTextField								OfficeNumberInput;
	public JTextField								OfficePhoneInput;

	/**
	 * Creates the space for a new, empty professor
	 */
	public ProfessorInputPanel( )
	{
		// Set the default values
		lastname = "";
		// Empty defaults make every text field start blank for a new professor.
		firstname = "";
		middlename = "";
		suffix = "";
		id = "";
		shortDes = "";
		OfficeBuilding = "";
		OfficeNumber = "";
		OfficePhone = "";
		// setup the panel
		setupPanel( );
	}

	/**
	 * Creates the space for a professor with the given name, ID, short
	 * description and office information.
	 * 
	 * @param last
	 *            : the professor's last name.
	 * @param first
	 *            : the professor's first name
	 * @param middle
	 *            : the professor's middle name
	 * @param suf
	 *            : the professor's name suffix.
	 * @param pid
	 *            : the professor's ID
	 * @param sd
	 *            : the short description
	 * @param ob
	 *            : the professor's office building
	 * @param on
	 *            : the professor's office number
	 * @param op
	 *            : the professor's office phone
	 */
	public ProfessorInputPanel( String last, String first, String middle, String suf, String pid, String sd, String ob,
			String on, String op )
	{
		// Set up the stored variables.
		lastname = last;
		// Values are stored first because setupPanel reads them to fill the text fields.
		firstname = first;
		middlename = middle;
		suffix = suf;
		id = pid;
		shortDes = sd;
		OfficeBuilding = ob;
		OfficeNumber = on;
		OfficePhone = op;
		// setup the panel
		setupPanel( );
	}

	/**
	 * Creates the space for a professor based on the Professor info.
	 * 
	 * @param prof
	 *            : the information for the professor
	 */
	public ProfessorInputPanel( Professor prof )
	{
		// Set up the stored variables.
		lastname = prof.lastname;
		// The field values are copied out of prof, so typing in this panel never changes prof
		// itself. The caller must read the text fields and apply them.
		firstname = prof.firstname;
		middlename = prof.middlename;
		suffix = prof.suffix;
		id = prof.id;
		shortDes = prof.shortDes;
		OfficeBuilding = prof.OfficeBuilding;
		OfficeNumber = prof.OfficeNumber;
		OfficePhone = prof.OfficePhone;
		// setup the panel
		setupPanel( );
	}

	/**
	 * This method sets up the information for the panel.
	 */
	private void setupPanel( )
	{
		// Build the input lines for the professor
		// Start with the last name
		JPanel LastnameLine = new JPanel( );
		LastnameLine.setLayout( new BoxLayout( LastnameLine, BoxLayout.X_AXIS ) );
		LastnameLine.add( new JLabel( "  Last Name = " ) );
		// JTextField(String) only shows the starting text. Later edits live only in the field.
		LastnameInput = new JTextField( lastname );
		LastnameLine.add( LastnameInput );
		// Add the first name
		JPanel FirstnameLine = new JPanel( );
		FirstnameLine.setLayout( new BoxLayout( FirstnameLine, BoxLayout.X_AXIS ) );
		FirstnameLine.add( new JLabel( "  First Name = " ) );
		FirstnameInput = new JTextField( firstname );
		FirstnameLine.add( FirstnameInput );
		// Add the middle name
		JPanel MiddlenameLine = new JPanel( );
		MiddlenameLine.setLayout( new BoxLayout( MiddlenameLine, BoxLayout.X_AXIS ) );
		MiddlenameLine.add( new JLabel( "  Middle Name = " ) );
		MiddlenameInput = new JTextField( middlename );
		MiddlenameLine.add( MiddlenameInput );
		// Add the name suffix
		JPanel SuffixLine = new JPanel( );
		SuffixLine.setLayout( new BoxLayout( SuffixLine, BoxLayout.X_AXIS ) );
		SuffixLine.add( new JLabel( "  Suffix = " ) );
		SuffixInput = new JTextField( suffix );
		SuffixLine.add( SuffixInput );
		// add the ID
		JPanel IDLine = new JPanel( );
		IDLine.setLayout( new BoxLayout( IDLine, BoxLayout.X_AXIS ) );
		IDLine.add( new JLabel( "  ID = " ) );
		IDInput = new JTextField( id );
		IDLine.add( IDInput );
		// add the short description
		JPanel ShortLine = new JPanel( );
		ShortLine.setLayout( new BoxLayout( ShortLine, BoxLayout.X_AXIS ) );
		ShortLine.add( new JLabel( "  Short Description = " ) );
		ShortDesInput = new JTextField( shortDes );
		ShortLine.add( ShortDesInput );
		// Add the office building
		JPanel OfficeBuildingLine = new JPanel( );
		OfficeBuildingLine.setLayout( new BoxLayout( OfficeBuildingLine, BoxLayout.X_AXIS ) );
		OfficeBuildingLine.add( new JLabel( "  Office Building = " ) );
		OfficeBuildingInput = new JTextField( OfficeBuilding );
		OfficeBuildingLine.add( OfficeBuildingInput );
		// Add the Office number
		JPanel OfficeNumberLine = new JPanel( );
		OfficeNumberLine.setLayout( new BoxLayout( OfficeNumberLine, BoxLayout.X_AXIS ) );
		OfficeNumberLine.add( new JLabel( "  Office Number = " ) );
		OfficeNumberInput = new JTextField( OfficeNumber );
		OfficeNumberLine.add( OfficeNumberInput );
		// Add the Office phone
		JPanel OfficePhoneLine = new JPanel( );
		OfficePhoneLine.setLayout( new BoxLayout( OfficePhoneLine, BoxLayout.X_AXIS ) );
		OfficePhoneLine.add( new JLabel( "  Office Phone = " ) );
		OfficePhoneInput = new JTextField( OfficePhone );
		OfficePhoneLine.add( OfficePhoneInput );
		// Now put it all together
		JPanel OptionsLine = new JPanel( );
		// Y_AXIS stacks the label and field lines top to bottom in the order they are added below.
		OptionsLine.setLayout( new BoxLayout( OptionsLine, BoxLayout.Y_AXIS ) );
		OptionsLine.add( LastnameLine );
		OptionsLine.add( FirstnameLine );
		OptionsLine.add( MiddlenameLine );
		OptionsLine.add( SuffixLine );
		OptionsLine.add( IDLine );
		OptionsLine.add( ShortLine );
		OptionsLine.add( OfficeBuildingLine );
		OptionsLine.add( OfficeNumberLine );
		OptionsLine.add( OfficePhoneLine );
		setLayout( new BorderLayout( ) );
		// In BorderLayout the stacked lines sit in the SOUTH slot at their preferred height, and
		// the dialog sizes to fit them.
		add( OptionsLine, BorderLayout.SOUTH );
	}
}
