package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SASQLRemoteMessageType;

/**
 * The data container for the Message types tab of the remote users folder: one row per
 * message type of the database, with the publisher's address for it and its comment.
 */
public class SQLRemoteMessageTypeSetDC extends SQLAnyBaseDetailsContainer {

    /**
     * Column ids of the headings; 0 is the item's name in the tree.
     */
    protected static final int COL_NAME = 1;
    protected static final int COL_PUBLISHER_ADDRESS = 2;
    protected static final int COL_COMMENT = 3;

    /**
     * Constructor.
     *
     * @param sqlRemoteUserSetTC
     *            The remote users folder whose tab this is.
     */
    public SQLRemoteMessageTypeSetDC(SQLRemoteUserSetTC sqlRemoteUserSetTC) {
        super(Support.getString("TABP_MESSAGE_TYPES"), sqlRemoteUserSetTC,
                sqlRemoteUserSetTC.getDatabaseTC().getDatabase().getSQLRemoteMessageTypeSet());

        setHeadingInfo(new SQLAnyHeader[] {
                SQLAnyHeader.getInstance(Support.getString("SRMSGTYPE_TABP_SORT_MENU_NAME"),
                        Support.getString("SRMSGTYPE_TABP_TBLH_ABRV_NAME"), COL_NAME, 120),
                SQLAnyHeader.getInstance(Support.getString("SRMSGTYPE_TABP_SORT_MENU_PUBLISHER_ADDRESS"),
                        Support.getString("SRMSGTYPE_TABP_TBLH_ABRV_PUBLISHER_ADDRESS"), COL_PUBLISHER_ADDRESS, 200),
                SQLAnyHeader.getInstance(Support.getString("SRMSGTYPE_TABP_SORT_MENU_COMMENT"),
                        Support.getString("SRMSGTYPE_TABP_TBLH_ABRV_COMMENT"), COL_COMMENT, 200) },
                new int[] { COL_NAME, COL_PUBLISHER_ADDRESS, COL_COMMENT }, COL_NAME);
    }

    /**
     * Called to create the row of a message type.
     */
    public SQLAnyBaseItem getItemInstance(SQLAnySemanticObject semanticObject) {
        return new MessageTypeItem(this, (SASQLRemoteMessageType) semanticObject);
    }

    /**
     * One row of the tab: a message type.
     */
    protected static class MessageTypeItem extends SQLAnyBaseItem {

        protected MessageTypeItem(SQLRemoteMessageTypeSetDC parent, SASQLRemoteMessageType messageType) {
            super(messageType.getDisplayName(), parent, messageType);
        }

        public String getDisplayName(int column) {
            SASQLRemoteMessageType messageType = (SASQLRemoteMessageType) getSemanticObject();

            switch (column) {
            case 0:
            case COL_NAME:
                return messageType.getName();
            case COL_PUBLISHER_ADDRESS:
                return messageType.getPublisherAddress();
            case COL_COMMENT:
                return messageType.getComment();
            default:
                return null;
            }
        }
    }
}
