import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.Test;

public class ReportGeneratorTest extends SwingTestSupport {

	private static String text(ReportGenerator report) throws Exception {
		String text = ((JEditorPane) field(report, "html")).getText().replaceAll("\\s+", " ");
		report.dispose();
		return text;
	}

	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void byTimeListsEachSectionUnderItsEarliestMeetingTime() throws Exception {
		String text = text(new ReportGenerator(sampleScheduler(), 6, 10));
		int nine = text.indexOf("<b>9:00 - 9:50</b>"), one = text.indexOf("<b>1:00 - 2:15</b>");
		int cs101a = text.indexOf("CS 101-01"), cs101b = text.indexOf("CS 101-02");
		assertTrue(nine >= 0 && one > nine, text);
		assertTrue(cs101a > nine && cs101a < one, text);
		assertTrue(cs101b > nine && cs101b < one, text);
		assertTrue(text.indexOf("CS 101L-01") > one, text);
	}

	@Test
	void byRoomListsASectionOncePerRoomWithItsTimesApart() throws Exception {
		String text = text(new ReportGenerator(sampleScheduler(), 8, 10));
		assertEquals(1, count(text, "CS 101-02"), text);
		assertTrue(text.contains("MW: 9:00 - 9:50, F: 10:00 - 10:50 --- CS 101-02 ASM"), text);
		assertEquals(2, count(text, "CS 101-01"), text);
	}

	@Test
	void byProfessorTitleFollowsTheOfficeHourOption() throws Exception {
		ReportGenerator plain = new ReportGenerator(sampleScheduler(), 4, 2);
		assertEquals("Fall - Schedule Sorted by Professor", plain.getTitle());
		plain.dispose();
		ReportGenerator withOfficeHours = new ReportGenerator(sampleScheduler(), 4, 112);
		assertEquals("Fall - Schedule Sorted by Professor with Office Hours", withOfficeHours.getTitle());
		assertTrue(text(withOfficeHours).contains("11:00 - 12:00"));
	}

	@Test
	void roomCardsSelectTheRoomsInUseAndNoneForAnOffice() throws Exception {
		AcademicScheduler as = sampleScheduler();
		as.rooms.add(new Room("SCI", "5", 40, false));
		RoomScheduleCardOptionsPanel cards = new RoomScheduleCardOptionsPanel(as);
		cards.onSelectCurrent();
		assertArrayEquals(new int[] {0, 1}, cards.RoomDisplay.getSelectedIndices());
		cards.dispose();
	}
}
