/*
 * Checks the HTML reports and printed cards built from the shared sample scheduler. Each report
 * test builds a ReportGenerator, reads the text of its private html pane with whitespace
 * collapsed, disposes the report's window, and then checks the order or count of headers and
 * section names in that text. The card tests check which rooms the options panel selects, and that
 * each card printer draws something on page 0 and reports no page 1.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.Test;

public class ReportGeneratorTest extends SwingTestSupport {

	/**
	 * Collapsing runs of whitespace to one space lets the checks match text that the HTML may
	 * break across lines. The report is disposed here, so read its title before calling this.
	 */
	private static String text(ReportGenerator report) throws Exception {
		String text = ((JEditorPane) field(report, "html")).getText().replaceAll("\\s+", " ");
		report.dispose();
		return text;
	}

	/**
	 * The -1 limit keeps trailing empty pieces, so the piece count minus one is the number of
	 * matches. For example, "a-b-" split on "-" gives three pieces, so two matches. Quoting makes
	 * characters such as "." match literally.
	 */
	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void byTimeListsEachSectionUnderItsEarliestMeetingTime() throws Exception {
		String text = text(new ReportGenerator(sampleScheduler(), 6, 10));
		// Times print on a 12-hour clock, so the lab's 13:00 meeting shows under "1:00 - 2:15".
		int nine = text.indexOf("<b>9:00 - 9:50</b>"), one = text.indexOf("<b>1:00 - 2:15</b>");
		int cs101a = text.indexOf("CS 101-01"), cs101b = text.indexOf("CS 101-02");
		assertTrue(nine >= 0 && one > nine, text);
		// CS 101-01 also meets MW at 10:00, yet it must appear between the 9:00 and 1:00 headers.
		assertTrue(cs101a > nine && cs101a < one, text);
		assertTrue(cs101b > nine && cs101b < one, text);
		assertTrue(text.indexOf("CS 101L-01") > one, text);
	}

	@Test
	void byRoomListsASectionOncePerRoomWithItsTimesApart() throws Exception {
		String text = text(new ReportGenerator(sampleScheduler(), 8, 10));
		// Both of CS 101-02's meetings are in ENG 101, so it appears once, with its two times
		// joined on one line.
		assertEquals(1, count(text, "CS 101-02"), text);
		assertTrue(text.contains("MW: 9:00 - 9:50, F: 10:00 - 10:50 --- CS 101-02 ASM"), text);
		// CS 101-01 meets in ENG 101 and ENG 102, so it appears once under each room.
		assertEquals(2, count(text, "CS 101-01"), text);
	}

	@Test
	void byRoomWithoutTentativeLeavesOutARoomWithOnlyTentativeSections() throws Exception {
		AcademicScheduler as = sampleScheduler();
		// Index 0 is CS 101-01, the only section meeting in ENG 102. Once it is tentative, that
		// room has nothing left to list.
		as.schedule.get(0).tentative = true;
		String text = text(new ReportGenerator(as, 8, 1));
		assertTrue(text.contains("<b>ENG 101</b>"), text);
		assertTrue(!text.contains("ENG 102"), text);
	}

	@Test
	void byProfessorTitleFollowsTheOfficeHourOption() throws Exception {
		ReportGenerator plain = new ReportGenerator(sampleScheduler(), 4, 2);
		assertEquals("Fall - Schedule Sorted by Professor", plain.getTitle());
		plain.dispose();
		ReportGenerator withOfficeHours = new ReportGenerator(sampleScheduler(), 4, 112);
		assertEquals("Fall - Schedule Sorted by Professor with Office Hours", withOfficeHours.getTitle());
		// Smith's office hour (MW 11:00 to 12:00) appears only in the report that includes office
		// hours.
		assertTrue(text(withOfficeHours).contains("11:00 - 12:00"));
	}

	@Test
	void roomCardsSelectTheRoomsInUseAndNoneForAnOffice() throws Exception {
		AcademicScheduler as = sampleScheduler();
		as.rooms.add(new Room("SCI", "5", 40, false));
		RoomScheduleCardOptionsPanel cards = new RoomScheduleCardOptionsPanel(as);
		cards.onSelectCurrent();
		// Indices 0 and 1 are the two ENG rooms that host meetings. The added SCI room has none,
		// and the lab's meeting in the office selects nothing.
		assertArrayEquals(new int[] {0, 1}, cards.RoomDisplay.getSelectedIndices());
		cards.dispose();
	}

	private static boolean drawsACard(java.awt.print.Printable cards) throws Exception {
		java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(700, 500, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = page.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, 700, 500);
		// Page 0 must draw a card, and page 1 must not exist, so one card fills one page.
		assertEquals(java.awt.print.Printable.PAGE_EXISTS, cards.print(g, new java.awt.print.PageFormat(), 0));
		assertEquals(java.awt.print.Printable.NO_SUCH_PAGE, cards.print(g, new java.awt.print.PageFormat(), 1));
		// The alpha byte is masked off, so any pixel that is not pure white counts as drawn.
		for (int x = 0; x < 700; x++) for (int y = 0; y < 500; y++) if ((page.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) return true;
		return false;
	}

	@Test
	void scheduleCardsDrawOneCardAPage() throws Exception {
		AcademicScheduler as = sampleScheduler();
		java.util.ArrayList<Professor> smith = new java.util.ArrayList<Professor>();
		// The sample scheduler also takes faculty index 1 as Smith, who teaches two sections.
		smith.add(as.faculty.get(1));
		assertTrue(drawsACard(new ScheduleCardPrinter(smith, as)));
		java.util.ArrayList<Room> room = new java.util.ArrayList<Room>();
		room.add(as.rooms.get(0));
		assertTrue(drawsACard(new RoomScheduleCardPrinter(room, as)));
	}
}
