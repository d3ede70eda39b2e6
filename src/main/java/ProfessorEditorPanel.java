import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;

/**
 * This panel manages the professor information and options.
 */
public class ProfessorEditorPanel extends JPanel implements MouseListener
{
	// The parent to this panel (supplies the faculty list)
	private AcademicScheduler		parent	= null;
	// Class loader to get the images.
	public ClassLoader				cl		= getClass().getClassLoader( );
	// The professor list display
	private JList					ProfessorDisplay;
	private DefaultListModel		ProfessorModel;
	// This is the toolbar that works with the professor display.
	private JToolBar				MainTools;

	/**
	 * Filled in setupPanel from clone() of each parent entry and kept sorted by display string, so
	 * index i here is always row i of ProfessorModel; onEdit and onDelete rely on that match.
	 */
	public ArrayList<Professor>		faculty	= new ArrayList<Professor>( );

	/**
	 * Create a panel for editing the faculty list.
	 */
	public ProfessorEditorPanel( AcademicScheduler in_parent )
	{
		// Set up non-GUI stuff
		parent = in_parent;
		// Build the panel
		setupPanel( );
	}

	/**
	 * Setup the professor information display.
	 */
	private void setupPanel( )
	{
		// Set up the list of professors.
		ProfessorModel = new DefaultListModel( );
		// The model holds display strings only, so a selected row maps back to a Professor only
		// through its index in faculty.
		ProfessorDisplay = new JList( ProfessorModel );
		ProfessorDisplay.addMouseListener( this );
		// Single selection means getSelectedIndex names exactly one professor, or -1 when nothing
		// is selected.
		ProfessorDisplay.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		JScrollPane ProfessorScrollPane = new JScrollPane( ProfessorDisplay );
		ProfessorScrollPane.setPreferredSize( new Dimension( 300, 300 ) );
		// Set up tool bar
		createToolBar( );
		JPanel ToolLine = new JPanel( );
		ToolLine.setLayout( new BoxLayout( ToolLine, BoxLayout.X_AXIS ) );
		ToolLine.add( MainTools );
		// Assemble the GUI
		setLayout( new BorderLayout( ) );
		add( ToolLine, BorderLayout.NORTH );
		add( ProfessorScrollPane, BorderLayout.CENTER );
		// Update the display
		for ( int i = 0; i < parent.faculty.size( ); i++ )
			faculty.add( parent.faculty.get( i ).clone( ) );
		// Sort before filling the model so each row lines up with the same index in faculty.
		sortProfessors( );
		for ( int i = 0; i < parent.faculty.size( ); i++ )
			ProfessorModel.addElement( faculty.get( i ).toDisplayString( ) );
	}

	/**
	 * Create the buttons for the professor display toolbar.
	 */
	private void createToolBar( )
	{
		// Set up the buttons for the toolbar.
		MainTools = new JToolBar( "Timeslot Tools" );
		// A fixed toolbar stays in the NORTH slot of this panel.
		MainTools.setFloatable( false );
		ToolbarButton NewTimeTool = new ToolbarButton( new ImageIcon( cl.getResource( "images/FileNewImage.GIF" ) ),
				"Input a New Professor", 25, 25 );
		NewTimeTool.addActionListener( new ActionListener( )
				{
					public void actionPerformed( ActionEvent evt )
					{
						onNew( );
					}
				} );
		ToolbarButton EditTimeTool = new ToolbarButton( new ImageIcon( cl.getResource( "images/EditImage.GIF" ) ),
				"Edit Professor Information", 25, 25 );
		EditTimeTool.addActionListener( new ActionListener( )
				{
					public void actionPerformed( ActionEvent evt )
					{
						onEdit( );
					}
				} );
		ToolbarButton DeleteTimeTool = new ToolbarButton( new ImageIcon( cl.getResource( "images/RemoveImage.GIF" ) ),
				"Delete Professor", 25, 25 );
		DeleteTimeTool.addActionListener( new ActionListener( )
				{
					public void actionPerformed( ActionEvent evt )
					{
						onDelete( );
					}
				} );
		// Put the button on the tool bar
		MainTools.add( NewTimeTool );
		MainTools.add( EditTimeTool );
		MainTools.add( DeleteTimeTool );
	}

	/**
	 * This method sorts the professor lists that is currently part of the panel.
	 * It uses a standard bubble sort.
	 */
	private void sortProfessors( )
	{
		// Bubble sort, ascending by toDisplayString using String.compareTo, which is
		// case-sensitive. Pass i carries the largest remaining entry to index size-i. Only a
		// strictly smaller string is swapped, so equal strings keep their order. A list of zero or
		// one entry makes no passes.
		for ( int i = 1; i < faculty.size( ); i++ )
			for ( int j = 0; j < ( faculty.size( ) - i ); j++ )
				// see if the next one is before the one we are considering
				if ( faculty.get( j + 1 ).toDisplayString( )
						.compareTo( faculty.get( j ).toDisplayString( ) ) < 0 )
				{
					// if it is, then exchange the elements
					Professor temp = faculty.get( j + 1 );
					faculty.set( ( j + 1 ), faculty.get( j ) );
					faculty.set( j, temp );
				}
	}

	/**
	 * This method updates the professors by displaying all of the current
	 * professors.
	 */
	private void updateProfessors( )
	{
		// The model is rebuilt wholesale because sorting can move a new or renamed professor to
		// any row. Clearing it also drops the current selection.
		ProfessorModel.clear( );
		sortProfessors( );
		for ( int i = 0; i < faculty.size( ); i++ )
			ProfessorModel.addElement( faculty.get( i ).toDisplayString( ) );
	}

	/**
	 * This method is used to add a new professor.
	 */
	private void onNew( )
	{
		// Create and add the professor
		Professor tempprof = processProfessorInput( true, -1 );
		// Null means the dialog was cancelled, so the list is left unchanged.
		if ( tempprof != null )
		{
			// if ok, then add it
			faculty.add( tempprof );
			updateProfessors( );
		}
	}

	/**
	 * This method is used to edit the professor information.
	 */
	private void onEdit( )
	{
		// Get the professor to edit
		int pos = ProfessorDisplay.getSelectedIndex( );
		// -1 means no row is selected, and nothing happens.
		if ( pos >= 0 )
		{
			// On success this has already written the new values into faculty.get(pos) and returns
			// that same object.
			Professor tempprof = processProfessorInput( false, pos );
			if ( tempprof != null )
			{
				faculty.get( pos ).update( tempprof );
				updateProfessors( );
			}
		}// end if there is a professor selected
	}

	/**
	 * This function uses the JOptionPane to input the professor information. It
	 * also validates all of the fields. The check on if the professor exists
	 * must make sure that both the short description and name do not match
	 * either.
	 * 
	 * @param newprof
	 *            : a flag set to true if this is a new professor. If must check
	 *            if the professor any of the displayed strings, otherwise it
	 *            skips the position in the list
	 * @param pos
	 *            : the position of the professor in the faculty list. Ignored
	 *            in the newprof is set to true.
	 * @return : this returns the new or updated professor, or null if cancelled.
	 */
	public Professor processProfessorInput( boolean newprof, int pos )
	{
		// Declare and initialize the variables used
		// Figure out the title to be used for the screens.
		String title = "";
		if ( newprof )
			title = "Input a New Professor";
		else
			title = "Edit Professor Information";
		// Now process the various fields
		// The professor's name
		String last = "";
		String first = "";
		String middle = "";
		String suf = "";
		String pid = "";
		String sd = "";
		String ob = "";
		String on = "";
		String op = "";
		// Get the information for the professor
		boolean processProfessor = false;
		boolean professorOK = false;
		ProfessorInputPanel profInput;
		// When editing, the form starts filled from the existing professor's fields.
		if ( newprof )
			profInput = new ProfessorInputPanel( );
		else
			profInput = new ProfessorInputPanel( faculty.get( pos ) );
		// The same panel is shown again after each error, so typed text survives until the input
		// passes or the user cancels.
		while ( !professorOK )
		{
			int resp = JOptionPane.showConfirmDialog( this, profInput, title, JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE );
			// Closing the dialog returns CLOSED_OPTION and falls to the cancel branch.
			if ( resp == JOptionPane.OK_OPTION )
			{
				// It was okay - get the information
				boolean errorFound = false;
				last = profInput.LastnameInput.getText( ).trim( );
				first = profInput.FirstnameInput.getText( ).trim( );
				middle = profInput.MiddlenameInput.getText( ).trim( );
				suf = profInput.SuffixInput.getText( ).trim( );
				pid = profInput.IDInput.getText( ).trim( );
				// Short description and office fields are upper-cased; names and ID keep their
				// case. All fields are trimmed, so blanks-only input counts as empty.
				sd = profInput.ShortDesInput.getText( ).toUpperCase( ).trim( );
				ob = profInput.OfficeBuildingInput.getText( ).toUpperCase( ).trim( );
				on = profInput.OfficeNumberInput.getText( ).toUpperCase( ).trim( );
				op = profInput.OfficePhoneInput.getText( ).toUpperCase( ).trim( );
				// Do some error checking. First make sure the name is not
				// blank. Must see if the last name entered.
				if ( last.length( ) == 0 )
				{
					JOptionPane.showMessageDialog( this, "There must be a last name.", "Name Error",
							JOptionPane.WARNING_MESSAGE );
					errorFound = true;
				}
				// Make sure a name is entered.
				if ( !errorFound )
					if ( first.length( ) == 0 )
					{
						JOptionPane.showMessageDialog( this, "There must be a first name.", "Name Error",
								JOptionPane.WARNING_MESSAGE );
						errorFound = true;
					}
				// Now see if the name is a duplicate.
				Professor testprof = new Professor( last, first, middle, suf, pid, sd, ob, on, op );
				boolean oktogo = false;
				if ( newprof )
				{
					// Check if the professor exists
					oktogo = true;
					// A new professor is rejected if either the name or the short description
					// matches any existing entry.
					for ( int i = 0; i < faculty.size( ); i++ )
						if ( Professor.equal( faculty.get( i ), testprof )
								|| Professor.equalShortDescription( faculty.get( i ), testprof ) )
							oktogo = false;
				} // end if newprof
				else
				{
					// Check if another professor exists
					oktogo = true;
					// Skipping pos lets an edited professor keep its own name and short
					// description without clashing with itself.
					for ( int i = 0; i < faculty.size( ); i++ )
						if ( i != pos )
							if ( Professor.equal( faculty.get( i ), testprof )
									|| Professor.equalShortDescription( faculty.get( i ), testprof ) )
								oktogo = false;
				} // end if editprof
				if ( !errorFound && !oktogo )
				{
					// the problem is that the name matches. Give an error
					// message.
					String message = "This professor duplicates one already in the faculty list. \n";
					message += "The professor's name and short designation must not match \n";
					message += "any professor currently in the faculty list.";
					JOptionPane.showMessageDialog( this, message, "Professor Duplication", JOptionPane.WARNING_MESSAGE );
					errorFound = true;
				} // end if a duplicate
				// Now check if they are okay.
				if ( !errorFound )
				{
					// ok, now it is done.
					professorOK = true;
					processProfessor = true;
				}
			} // end checking response
			else
			{
				// they hit cancel, so nothing will be done.
				professorOK = true;
			}
		} // end while it is not completed.
			// Now check what was done
		if ( processProfessor )
		{
			if ( newprof )
			{
				// A fresh object is returned, and the caller adds it to faculty.
				return ( new Professor( last, first, middle, suf, pid, sd, ob, on, op ) );
			}
			else
			{
				// Editing writes straight into the listed object, so the list changes before the
				// caller acts on the result.
				faculty.get( pos ).updateAll( last, first, middle, suf, pid, sd, ob, on, op );
				return ( faculty.get( pos ) );
			}
		} // end if the professor should be updated
		else
		{
			return ( null );
		}
	}

	/**
	 * This method is used to delete a professor
	 */
	private void onDelete( )
	{
		// Get the professor to delete
		int pos = ProfessorDisplay.getSelectedIndex( );
		if ( pos >= 0 )
		{
			// get the confirmation to delete the professor
			int resp = JOptionPane.showConfirmDialog( this, "This will remove the professor "
					+ faculty.get( pos ).toDisplayString( ) + ".\nDo you wish to remove the professor?", "Remove Professor",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE );
			// Only OK removes the entry. Cancel or closing the dialog keeps it.
			if ( resp == JOptionPane.OK_OPTION )
			{
				// ok, delete
				faculty.remove( pos );
				updateProfessors( );
			}
		}// end if there is a professor selected
	}

	/**
	 * This just listens and starts editing if the mouse is clicked.
	 * 
	 * @param e
	 *            MouseEvent The mouse event data
	 */
	@Override
	public void mouseClicked( MouseEvent e )
	{
		// The first click of a double-click has already selected the row, so onEdit sees the
		// clicked professor.
		if ( e.getSource( ) == ProfessorDisplay )
		{
			// Make sure it is a double click on left mouse button
			if ( ( e.getClickCount( ) == 2 ) && ( e.getButton( ) == MouseEvent.BUTTON1 ) )
				onEdit( );
		}
	}

	/**
	 * This is not used, but is implemented as required.
	 * 
	 * @param e
	 *            MouseEvent The mouse event data
	 */
	@Override
	public void mouseEntered( MouseEvent e )
	{
	}

	/**
	 * This is not used, but is implemented as required.
	 * 
	 * @param e
	 *            MouseEvent The mouse event data
	 */
	@Override
	public void mouseExited( MouseEvent e )
	{
	}

	/**
	 * This is not used, but is implemented as required.
	 * 
	 * @param e
	 *            MouseEvent The mouse event data
	 */
	@Override
	public void mousePressed( MouseEvent e )
	{
	}

	/**
	 * This is not used, but is implemented as required.
	 * 
	 * @param e
	 *            MouseEvent The mouse event data
	 */
	@Override
	public void mouseReleased( MouseEvent e )
	{
	}
}
