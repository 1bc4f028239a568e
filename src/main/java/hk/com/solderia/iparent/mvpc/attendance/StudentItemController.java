package hk.com.solderia.iparent.mvpc.attendance;

/**
 * Fills one student item view of the attendance student list.
 */
public interface StudentItemController {
}
