/*
 * Builds an internal frame that lists the scheduler's rooms on the right and shows the selected
 * room's schedule in a RoomSchedulePanel on the left, with a menu for choosing an insert mode. The
 * list is filled from parent.rooms in the same order, so a list index is also an index into that
 * collection. Selecting an entry sets thisroom, rewrites the title and hands the room to the
 * schedule panel. Each menu item stores a number in dropTypeNum, and getDropMode turns that number
 * into a short code string. Calling update rebuilds the list after the rooms change and puts the
 * selection back on the same room when its text is still present.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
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
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The frame is its own frame, mouse and list-selection listener, but only the list-selection
 * callback does any work.
 */
public class RoomWindow extends JInternalFrame implements InternalFrameListener, MouseListener, ListSelectionListener
{

    /**
     * Stays null when the system clipboard cannot be reached because no display is available.
     */
    private Clipboard clipboard;

    public ClassLoader cl = this.getClass().getClassLoader();
    private JToolBar RoomTools;
    private JLabel thisRoomLabel = new JLabel();
    /**
     * Room currently shown. It is set by the selection handler and becomes null when there are no
     * rooms.
     */
    private Room thisroom = null;
    private RoomWindow thisframe = this;
    private AcademicScheduler parent = null;
    private RoomSchedulePanel RoomTimeDisplay = null;
    private JMenuBar MainMenu;
    private JList RoomDisplayList;
    private DefaultListModel RoomModel;
    /**
     * The menu sets values 0 through 9. getDropMode turns each into a code and treats any other
     * value like 0.
     */
    private int dropTypeNum = 0; // 0 = normal timeslot , 1 = timeslot separate days, 2 = block
    private JMenu DropMenu;

    public RoomWindow(AcademicScheduler as)
    {
        super();

        parent = as;
        RoomViewSetup();
    }

    /**
     * Order matters here. The menu and toolbar must exist before they are placed. The schedule
     * panel must exist before setupRoomList, because selecting the first room fires valueChanged,
     * which passes that room to the panel.
     */
    public void RoomViewSetup()
    {
        setTitle("Room Viewer");
        setFrameIcon(null);
        setResizable(true);
        setClosable(true);
        setMaximizable(true);
        setIconifiable(true);
        addInternalFrameListener(this);

        createMenu();
        createRoomToolBar();
        RoomTimeDisplay = new RoomSchedulePanel(parent,thisframe);

        RoomModel = new DefaultListModel();
        RoomDisplayList = new JList(RoomModel);
        RoomDisplayList.addListSelectionListener(this);
        RoomDisplayList.addMouseListener(this);
        // With single selection, getSelectedIndex names the one room to show, or -1 when nothing
        // is selected.
        RoomDisplayList.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        JScrollPane RoomScrollPane = new JScrollPane(RoomDisplayList);
        RoomScrollPane.setPreferredSize(new Dimension(300, 300));

        setLayout(new BorderLayout());
        add(RoomScrollPane, BorderLayout.CENTER);

        setupRoomList();

        JPanel RoomListSide = new JPanel();
        RoomListSide.setLayout(new BorderLayout());
        RoomListSide.add(RoomTools, BorderLayout.NORTH);
        RoomListSide.add(RoomScrollPane, BorderLayout.CENTER);

        JPanel RoomTimeDisplayPanel = new JPanel();
        RoomTimeDisplayPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        RoomTimeDisplayPanel.setLayout(new BorderLayout());
        RoomTimeDisplayPanel.add(RoomTimeDisplay, BorderLayout.CENTER);

        JPanel RoomTimeSide = new JPanel();
        RoomTimeSide.setLayout(new BorderLayout());
        RoomTimeSide.add(RoomTimeDisplayPanel, BorderLayout.CENTER);

        // The schedule goes on the left and the room list on the right; the divider starts 500
        // pixels from the left edge.
        JSplitPane wholePane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        wholePane.setRightComponent(RoomListSide);
        wholePane.setLeftComponent(RoomTimeSide);
        wholePane.setDividerLocation(500);

        getContentPane().setLayout(new BorderLayout());
        setJMenuBar(MainMenu);

        getContentPane().add(wholePane, BorderLayout.CENTER);

        // getSystemClipboard throws HeadlessException in an environment without display, keyboard
        // or mouse. The window then carries on with a null clipboard instead of failing to build.
        try
        {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            clipboard = toolkit.getSystemClipboard();
        } catch (HeadlessException hex)
        {
            clipboard = null;
        }

    } // RoomViewSetup

    /**
     * Rebuilds the list from parent.rooms in collection order, which valueChanged relies on when
     * it maps an index back to a Room. Selecting index 0 fires valueChanged, so the first room is
     * shown after every rebuild until update moves the selection. With no rooms, nothing is
     * selected.
     */
    public void setupRoomList()
    {
        RoomModel.clear();
        for (int i = 0; i < parent.rooms.size(); i++)
        {
            RoomModel.addElement(parent.rooms.get(i).toDisplayString());
        }
        if (parent.rooms.size() > 0)
        {
            RoomDisplayList.setSelectedIndex(0);
        }
    }

    /**
     * Each item writes its own number into dropTypeNum and repeats its label in the menu's title,
     * so the menu bar always names the active mode.
     */
    private void createMenu()
    {

        MainMenu = new JMenuBar();

        DropMenu = new JMenu("Insert Mode:  Timeslot");
        DropMenu.setMnemonic(KeyEvent.VK_M);
        JMenuItem drop_Timeslot = new JMenuItem("Timeslot");
        drop_Timeslot.setMnemonic(KeyEvent.VK_T);
        JMenuItem drop_TimeslotSD = new JMenuItem("Timeslot with Separate Days");
        JMenuItem drop_BlockTS = new JMenuItem("Block with Timeslot Starts");
        JMenuItem drop_BlockFP = new JMenuItem("Block with Free Positioning");
        JMenuItem drop_FP_MWF3 = new JMenuItem("Free Positioning MWF (3 contact hours)");
        JMenuItem drop_FP_MW3 = new JMenuItem("Free Positioning MW (3 contact hours)");
        JMenuItem drop_FP_TR3 = new JMenuItem("Free Positioning TR (3 contact hours)");
        JMenuItem drop_FP_1 = new JMenuItem("Free Positioning (1 contact hour)");
        JMenuItem drop_TimeslotSDCH = new JMenuItem("Timeslot with Separate Days and Contact Hour Truncation");
        JMenuItem drop_FP_1_5 = new JMenuItem("Free Positioning (1.5 contact hours)");
        drop_TimeslotSDCH.setMnemonic(KeyEvent.VK_C);
        drop_FP_1_5.setMnemonic(KeyEvent.VK_5);
        drop_FP_1.setMnemonic(KeyEvent.VK_1);
        drop_FP_TR3.setMnemonic(KeyEvent.VK_R);
        drop_FP_MW3.setMnemonic(KeyEvent.VK_W);
        drop_FP_MWF3.setMnemonic(KeyEvent.VK_M);
        drop_BlockFP.setMnemonic(KeyEvent.VK_F);
        drop_BlockTS.setMnemonic(KeyEvent.VK_B);

        drop_TimeslotSD.setMnemonic(KeyEvent.VK_S);
        drop_Timeslot.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                dropTypeNum = 0;

                DropMenu.setText("Insert Mode:  Timeslot");
            }
        });
        drop_TimeslotSD.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                dropTypeNum = 1;

                DropMenu.setText("Insert Mode:  Timeslot with Separate Days");
            }
        });
        drop_BlockTS.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                dropTypeNum = 2;

                DropMenu.setText("Insert Mode:  Block with Timeslot Starts");
            }
        });
        drop_BlockFP.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                dropTypeNum = 3;

                DropMenu.setText("Insert Mode:  Block with Free Positioning");
            }
        });
        drop_FP_MWF3.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                dropTypeNum = 4;

                DropMenu.setText("Insert Mode:  Free Positioning MWF (3 contact hours)");
            }
        });
        drop_FP_MW3.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                dropTypeNum = 5;

                DropMenu.setText("Insert Mode:  Free Positioning MW (3 contact hours)");
            }
        });
        drop_FP_TR3.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                dropTypeNum = 6;

                DropMenu.setText("Insert Mode:  Free Positioning TR (3 contact hours)");
            }
        });
        drop_FP_1.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                dropTypeNum = 7;

                DropMenu.setText("Insert Mode:  Free Positioning (1 contact hour)");
            }
        });
        drop_TimeslotSDCH.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                dropTypeNum = 8;

                DropMenu.setText("Insert Mode:  Timeslot with Separate Days and Contact Hour Truncation");
            }
        });
        drop_FP_1_5.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                dropTypeNum = 9;

                DropMenu.setText("Insert Mode:  Free Positioning (1.5 contact hours)");
            }
        });
        DropMenu.add(drop_Timeslot);
        DropMenu.add(drop_TimeslotSD);
        // Menu position does not follow the numbering: separate days with contact hour truncation
        // (8) is grouped with the timeslot modes (0 and 1).
        DropMenu.add(drop_TimeslotSDCH);
        DropMenu.addSeparator();
        DropMenu.add(drop_BlockTS);
        DropMenu.add(drop_BlockFP);
        DropMenu.addSeparator();
        DropMenu.add(drop_FP_MWF3);
        DropMenu.add(drop_FP_MW3);
        DropMenu.add(drop_FP_TR3);
        DropMenu.addSeparator();
        DropMenu.add(drop_FP_1);
        DropMenu.add(drop_FP_1_5);
        MainMenu.add(DropMenu);

    }

    /**
     * A fixed toolbar whose only content is a label heading the room list.
     */
    private void createRoomToolBar()
    {
        RoomTools = new JToolBar("Room");
        RoomTools.setFloatable(false);


        RoomTools.add(new JLabel("   Rooms   "));
    }

    /**
     * Maps dropTypeNum to a short code. For example, choosing "Free Positioning TR (3 contact
     * hours)" stores 6, which returns FPTR3. Any value outside 0 to 9 falls back to T, the same as
     * 0.
     */
    public String getDropMode()
    {
        if (dropTypeNum == 0)
        {
            return "T";
        } else if (dropTypeNum == 1)
        {
            return "TSD";
        } else if (dropTypeNum == 2)
        {
            return "BTS";
        } else if (dropTypeNum == 3)
        {
            return "BFP";
        } else if (dropTypeNum == 4)
        {
            return "FPMWF3";
        } else if (dropTypeNum == 5)
        {
            return "FPMW3";
        } else if (dropTypeNum == 6)
        {
            return "FPTR3";
        } else if (dropTypeNum == 7)
        {
            return "FP1";
        } else if (dropTypeNum == 8)
        {
            return "TSDCHT";
        } else if (dropTypeNum == 9)
        {
            return "FP1.5";
        } else
        {
            return "T";
        }
    }

    /**
     * These frame event callbacks are empty, so registering the frame as its own listener has no
     * effect.
     */
    @Override
    public void internalFrameActivated(InternalFrameEvent e)
    {
    }

    @Override
    public void internalFrameClosed(InternalFrameEvent e)
    {
    }

    @Override
    public void internalFrameClosing(InternalFrameEvent e)
    {
    }

    @Override
    public void internalFrameDeactivated(InternalFrameEvent e)
    {
    }

    @Override
    public void internalFrameDeiconified(InternalFrameEvent e)
    {
    }

    @Override
    public void internalFrameIconified(InternalFrameEvent e)
    {
    }

    @Override
    public void internalFrameOpened(InternalFrameEvent e)
    {
    }

    /**
     * Mouse events on the list are ignored; selection changes arrive through valueChanged instead.
     */
    @Override
    public void mouseClicked(MouseEvent e)
    {
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
    }

    private void updateTitleBar(String des)
    {
        setTitle("Room Viewer:   " + des);
    }

    /**
     * Remembers the selected entry's text, rebuilds the list, then reselects the entry with the
     * same text, ignoring case. Example: if "B101" was at index 2 and a room was added ahead of it
     * in parent.rooms, it is found at index 3 and selected there. The loop does not stop at a
     * match, so the last equal entry wins. With no match, or nothing selected before, index 0 is
     * used.
     */
    public void update()
    {
        String selectedString = "";
        int selind = -1;

        // An empty list or no selection leaves selectedString empty, which only matches an entry
        // whose text is also empty.
        if (RoomDisplayList.getModel().getSize() > 0)
        {
            selind = RoomDisplayList.getSelectedIndex();
            if (selind >= 0)
            {
                selectedString = (String) RoomDisplayList.getModel().getElementAt(selind);
            }
        }

        setupRoomList();
        if (RoomDisplayList.getModel().getSize() > 0)
        {
            int newselind = 0;
            for (int j = 0; j < RoomDisplayList.getModel().getSize(); j++)
            {
                String teststr1 = (String) RoomDisplayList.getModel().getElementAt(j);
                if (teststr1.equalsIgnoreCase(selectedString))
                {
                    newselind = j;
                }
            }
            RoomDisplayList.setSelectedIndex(newselind);
        } else
        {
            // With no rooms left, the shown room is cleared both here and in the schedule panel.
            thisroom = null;
            RoomTimeDisplay.setRoom(null);
        }
        // Redraws in every case, after any new selection has already passed its room to the panel
        // through valueChanged.
        RoomTimeDisplay.updateImage();
    }

    /**
     * Looks up the Room at the selected index in parent.rooms, relying on setupRoomList having
     * filled the list in the same order. The title then shows the room's text, capacity and lab
     * flag, for example "Room Viewer:   <room> --- Capacity: 30 --- Lab". Any exception is caught
     * and ignored, so a failure before updateTitleBar leaves the old title in place.
     */
    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        try
        {
            if (parent.rooms.size() > 0)
            {
                //get position of selected Room
                int si = RoomDisplayList.getSelectedIndex();
                //get Room Object of Selected Room . . Based On Position
                thisroom = parent.rooms.get(si);
                //Confirm Selection On Title Bar
                String roomDes = thisroom.toDisplayString();
                roomDes = roomDes + " --- Capacity: " + thisroom.roomcap;
                if (thisroom.lab)
                {
                    roomDes = roomDes + " --- Lab";
                }

                updateTitleBar(roomDes);
                RoomTimeDisplay.setRoom(thisroom);
            } else
            {
                thisroom = null;
                updateTitleBar("");
            }
        } catch (Exception e1)
        {
        }
    }
}
