/*
 * Represents one spatial reference system as a node in the plugin's object tree. It wraps an
 * SASpatialReferenceSystem and its parent set container, and supplies the node's list-view cell
 * text, sort keys, icons, creation menu and toolbar, context menu and command handling. onCommand
 * handles some command ids itself, passes definition-panel commands to the lazily built
 * SQLEditorPanel, and forwards every other id to the database container reached through the parent
 * set. close and releaseResources both destroy the panel. releaseResources also clears every
 * reference, so it must be the last call made on the node.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.editor.PlainParser;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SASpatialReferenceSystem;
import welredex.sa.SAUtils;
import welredex.sa.plugin.properties.SpatialReferenceSystemProperties;
import welredex.sa.plugin.wizards.SpatialReferenceSystemWizard;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * TreeContainer for spatial reference system objects.
 */
public class SpatialReferenceSystemTC  extends SQLAnyBaseContainer {

    /**
     * The system's display name becomes the node label, and the database is read from the system
     * once here so later wizard launches need no lookup.
     */
    public SpatialReferenceSystemTC(SpatialReferenceSystemSetTC srsSetTC, SASpatialReferenceSystem srs) {
        super(srs.getDisplayName(), false, srsSetTC, srs, null);
        _spatialReferenceSystemSetTC = srsSetTC;
        _spatialReferenceSystem = srs;
        _database = srs.getDatabase();
    }

    public SpatialReferenceSystemSetTC getSpatialReferenceSystemSetTC() {
        return _spatialReferenceSystemSetTC;
    }

    public SASpatialReferenceSystem getSpatialReferenceSystem() {
        return _spatialReferenceSystem;
    }

    /**
     * Builds the panel on first request and returns that same instance afterwards, so the details
     * tab and the definition-panel commands in onCommand act on one panel. After close or
     * releaseResources set the field to null, the next call builds a new panel.
     */
    public SQLEditorPanel getDefinitionDetailsPanel() {
        if (_definitionDetailsPanel != null)
            return _definitionDetailsPanel;

        _definitionDetailsPanel = new SQLEditorPanel(this);
        return _definitionDetailsPanel;
    }

    /**
     * Reloads the system with load(true). Returns true on success; on an SAException the error is
     * reported through Support and false is returned, so the caller can tell the refresh failed.
     */
    public boolean refreshFolder() {
        try {
            _spatialReferenceSystem.load(true);
        } catch (SAException ex) {
            Support.handleSAException(ex);
            return false; // must return here!
        }
        return true;
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * The panel is destroyed before the field is cleared; clearing it makes the next
     * getDefinitionDetailsPanel call build a new panel rather than return the destroyed one.
     */
    @Override
    public void close() {
        if (_definitionDetailsPanel != null)
            _definitionDetailsPanel.destroy();
        _definitionDetailsPanel = null;
        super.close();
    }

    /**
     * Built once and cached. Its single item carries command 3022, which onCommand turns into the
     * creation wizard for this node's database.
     */
    @Override
    public SCMenu getCreationMenu() {
        if (_creationMenu != null)
            return _creationMenu;

        _creationMenu = new SQLAnyMenu();

        _creationMenu.addItem(new SQLAnyMenuItem(
                3022, 
                SpatialReferenceSystemSetTC.ICON_NEW_SPATIALREFSYS,
                Support.getString("SPATIALREFSYS_TABP_CREA_MENE_SPATIAL_REFERENCE_SYSTEM"),
                Support.getString("CREA_MHNT_NEW_SPATIAL_REFERENCE_SYSTEM")));

        return _creationMenu;
    }

    /**
     * Uses the same command id 3022 as the creation menu, so the button and the menu item open the
     * same wizard.
     */
    @Override
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null)
            return _creationToolBar;

        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(
                    3022,
                    SpatialReferenceSystemSetTC.ICON_NEW_SPATIALREFSYS,
                    Support.getString("CREA_TTIP_NEW_SPATIAL_REFERENCE_SYSTEM"))
        };
        return _creationToolBar;
    }

    /**
     * The array is built on the first call and returned unchanged afterwards; its only entry is
     * the shared definition panel.
     */
    public Object[] getDetailsPanels(javax.swing.JFrame frame) {
        if (_detailsPanels != null)
            return _detailsPanels;

        _detailsPanels = new Object[] {
                getDefinitionDetailsPanel()
        };
        return _detailsPanels;
    }

    /**
     * Delegates to the parent set container, so this node shows the same task lists as the set it
     * belongs to.
     */
    public SCTaskList[] getSCTaskLists() {
        return _spatialReferenceSystemSetTC.getSCTaskLists();
    }
    
    @Override
    public Icon getLargeImage() {
        return _spatialReferenceSystem.getLargeIcon();
    }

    // for sorting
    public Comparable getComparable(int column) {
        Double doubleValue;
        switch (column) {
        case 0: // Spatial Reference System
        case 1: // SRS Name
        case 2: // SRS Id
        case 3: // Object Id
        case 4: // Organization
        case 5: // Organization Coordsys Id
        case 6: // SRS Type
        case 7: // Line Interpretation
        case 11: // Linear Unit of Measure
        case 12: // Angular Unit of Measure
        case 24: // Polygon Format
        case 25: // Storage Format
        case 26: // Transform Definition
        case 27: // Comment
            return null; // these columns do not provide a valid return of the Comparable interface
        case 8: // Axis Order
        case 9: // Snap to Grid
        case 10: // Tolerance
        case 13: // Semi-major Axis
        case 14: // Semi-minor Axis
        case 15: // Inverse Flattening
        case 16: // X/North Lat minimum
        case 17: // X/North Lat maximum
        case 18: // Y/West Long minimum
        case 19: // Y/West Long maximum
        case 20: // Z minimum
        case 21: // Z maximum
        case 22: // M minimum
        case 23: // M maximum
            // null values will be treated as NEGATIVE_INFINITY for purposes of sorting.
            switch (column) {
            case 9: // Snap to Grid
                doubleValue = _spatialReferenceSystem.getSnapToGrid();
                // Both branches of the conditional are primitive doubles; the result is boxed to a
                // Double on return, which satisfies the Comparable return type.
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 10: // Tolerance
                doubleValue = _spatialReferenceSystem.getTolerance();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 13: // Semi-major Axis
                doubleValue = _spatialReferenceSystem.getSemiMajorAxis();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 14: // Semi-minor Axis
                doubleValue = _spatialReferenceSystem.getSemiMinorAxis();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 15: // Inverse Flattening
                doubleValue = _spatialReferenceSystem.getInverseFlattening();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 16: // X/North Lat minimum
                doubleValue = _spatialReferenceSystem.getMinXNorthLat();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 17: // X/North Lat maximum
                doubleValue = _spatialReferenceSystem.getMaxXSouthLat();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 18: // Y/West Long minimum
                doubleValue = _spatialReferenceSystem.getMinYWestLong();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 19: // Y/West Long maximum
                doubleValue = _spatialReferenceSystem.getMaxYEastLong();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 20: // Z minimum
                doubleValue = _spatialReferenceSystem.getMinZ();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 21: // Z maximum
                doubleValue = _spatialReferenceSystem.getMaxZ();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 22: // M minimum
                doubleValue = _spatialReferenceSystem.getMinM();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            case 23: // M maximum
                doubleValue = _spatialReferenceSystem.getMaxM();
                return (doubleValue != null) ? doubleValue.doubleValue() : Double.NEGATIVE_INFINITY;
            default:
                return null;
            }
        default:
            return null;
        }
    }

    /**
     * With deleteKey true, the deletion runs only if the confirmation dialog returns true; with
     * deleteKey false, no dialog is shown. Every element of items must be a
     * SpatialReferenceSystemTC or the cast throws. The first SAException ends the loop and is
     * reported, so the remaining items are not deleted, while systems deleted before it remain
     * deleted.
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean deleteKey) {
        if (deleteKey) {
            if (!DeleteObjectsDialog.showDialog(frame, items))
                return;
        }

        try {
            for (Iterator iter = items.iterator(); iter.hasNext();) {
                SpatialReferenceSystemTC srsTC = (SpatialReferenceSystemTC) iter.next();
                SASpatialReferenceSystem srs = srsTC.getSpatialReferenceSystem();
                srs.delete();
            }
        }
        catch (SAException ex) {
            Support.handleSAException(frame, ex);
        }
    }

    public Icon getImage(boolean selected) {
        return _spatialReferenceSystem.getIcon();
    }

    @Override
    public String getSCItemType() {
        return _spatialReferenceSystem.getDisplayType();
    }
 
    /**
     * Returns the cell text for a list-view column. Plain numbers go through SAUtils.formatDouble;
     * the bound columns 16 to 23 go through getDisplayBoundsValue; enumerated values show their
     * localized names. An unknown column gives null.
     */
    @Override
    public String getDisplayName(int column) {
        SASpatialReferenceSystem sys;
        switch (column) {
        case 0: // Spatial Reference System
            return _spatialReferenceSystem.getDisplayName();
        case 1: //SRS Name
            return _spatialReferenceSystem.getSRSName();
        case 2: // SRS Id
            return String.valueOf(_spatialReferenceSystem.getSRSId());
        case 3: // Object Id
            return String.valueOf(_spatialReferenceSystem.getObjectId());
        case 4: // Organization
            return _spatialReferenceSystem.getOrganization();
        case 5: // Organization Coordsys Id
            return SQLAnyUtils.toString(_spatialReferenceSystem.getOrganizationCoordsysId());
        case 6: // SRS Type
            return _spatialReferenceSystem.getSRSType().getLocalizedName();
        case 7: // Line Interpretation
            return _spatialReferenceSystem.getLineInterpretation().getLocalizedName();
        case 8: // Axis Order
            return _spatialReferenceSystem.getAxisOrder().getLocalizedName();
        case 9: // Snap to Grid
            return SAUtils.formatDouble(_spatialReferenceSystem.getSnapToGrid());
        case 10: // Tolerance
            return SAUtils.formatDouble(_spatialReferenceSystem.getTolerance());
            
        case 11: // Linear Unit of Measure
            return _spatialReferenceSystem.getLinearUnitOfMeasure();
        case 12: // Angular Unit of Measure
            return _spatialReferenceSystem.getAngularUnitOfMeasure();
        case 13: // Semi-major Axis
            return SAUtils.formatDouble(_spatialReferenceSystem.getSemiMajorAxis());
        case 14: // Semi-minor Axis
            return SAUtils.formatDouble(_spatialReferenceSystem.getSemiMinorAxis());
        case 15: // Inverse Flattening
            return SAUtils.formatDouble(_spatialReferenceSystem.getInverseFlattening());
        case 16: // X/North Lat minimum
            return SASpatialReferenceSystem.getDisplayBoundsValue(_spatialReferenceSystem.getMinXNorthLat());
        case 17: // X/North Lat maximum
            return SASpatialReferenceSystem.getDisplayBoundsValue(_spatialReferenceSystem.getMaxXSouthLat());
        case 18: // Y/West Long minimum
            return SASpatialReferenceSystem.getDisplayBoundsValue(_spatialReferenceSystem.getMinYWestLong());
        case 19: // Y/West Long maximum
            return  SASpatialReferenceSystem.getDisplayBoundsValue(_spatialReferenceSystem.getMaxYEastLong());
        case 20: // Z minimum
            return  SASpatialReferenceSystem.getDisplayBoundsValue(_spatialReferenceSystem.getMinZ());
        case 21: // Z maximum
            return SASpatialReferenceSystem.getDisplayBoundsValue(_spatialReferenceSystem.getMaxZ());
        case 22: // M minimum
            return SASpatialReferenceSystem.getDisplayBoundsValue(_spatialReferenceSystem.getMinM());
        case 23: // M maximum
            return SASpatialReferenceSystem.getDisplayBoundsValue(_spatialReferenceSystem.getMaxM());
        case 24: // Polygon Format
            sys = _spatialReferenceSystem;
            // The polygon format cell combines three properties, the format and the excluded
            // point's latitude and longitude, into one localized string.
            return SASpatialReferenceSystem.PolygonFormat.getLocalizedString(sys.getPolygonFormat(), sys.getExcludePointLatitude(), sys.getExcludePointLongitude());
        case 25: // Storage Format
            return _spatialReferenceSystem.getStorageFormat().getLocalizedName();
        case 26: // Transform Definition
            // Transform definition and comment text both pass through
            // SQLAnyUtils.compressWhitespace before display.
            return SQLAnyUtils.compressWhitespace(_spatialReferenceSystem.getTransformDefinition());
        case 27: // Comment
            return SQLAnyUtils.compressWhitespace(_spatialReferenceSystem.getComment());
        default:
            return null; // indicates the column is unrecognized
        }        
    }

    @Override
    public SCMenu getContextMenu(boolean singleSelect, Enumeration items) {
        
        // Rebuilt on every call, unlike the cached creation menu, because the Print item's command
        // id depends on which tab is selected when the menu opens.
        _contextMenu = new SQLAnyMenu();

        // With the definition tab selected, Print uses 3223, which onCommand hands to the
        // definition panel. Otherwise it uses 3224, which prints every batched selection through
        // _printItems.
        if (SQLEditorPanel.isDefinitionDetailsTabSelected()) {
            _contextMenu.addItem(new SQLAnyMenuItem(3223, 
                    Support.ICON_PRINT,
                    Support.getString("SPATIALREFSYS_CTXT_MENE_PRINT"), 
                    Support.getString("MHNT_PRINT"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        } else {
            _contextMenu.addItem(new SQLAnyMenuItem(3224, 
                    Support.ICON_PRINT,
                    Support.getString("SPATIALREFSYS_CTXT_MENE_PRINT"), 
                    Support.getString("MHNT_PRINT"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        }
        // A no-argument SQLAnyMenuItem is added between the item groups here and again before
        // Properties.
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(
                102, 
                Support.ICON_COPY,
                Support.getString("SPATIALREFSYS_CTXT_MENU_COPY"), 
                Support.getString("MHNT_COPY")));
        
        // delete contextMenu item
        _contextMenu.addItem(new SQLAnyMenuItem(
                106, // command type
                Support.ICON_DELETE, // image
                Support.getString("SPATIALREFSYS_CTXT_MENU_DELETE"), // label 
                Support.getString("MHNT_DELETE"), // hint
                null, // no accelerator key
                !_spatialReferenceSystem.isRestricted())); // enabled
        
        _contextMenu.addItem(new SQLAnyMenuItem());
        
        _contextMenu.addItem(new SQLAnyMenuItem(
                107,
                Support.ICON_PROPERTIES,
                Support.getString("SPATIALREFSYS_CTXT_MENU_PROPERTIES"), 
                Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * A restricted system returns 72. Any other system returns 72 | 0x20 = 104. The bit depends on
     * the same isRestricted test that disables the Delete menu item.
     */
    @Override
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        int buttons = 72;
        if (!_spatialReferenceSystem.isRestricted()) {
            buttons |= 0x20;
        }
        return buttons;
    }

    /**
     * Returns at once for an empty list; without that check, setLength(-1) below would throw.
     */
    protected static void _printItems(JFrame frame, List items) {
        
        int count = items.size();
        if (count == 0)
            return;

        StringBuilder names = new StringBuilder();
        List definitions = new ArrayList(count);

        for (Iterator items2 = items.iterator(); items2.hasNext(); ) {

            SpatialReferenceSystemTC container = (SpatialReferenceSystemTC) items2.next();
            SASpatialReferenceSystem srs = container.getSpatialReferenceSystem();

            // Each name is followed by a space, and the last space is trimmed afterwards. For
            // items A and B, the builder holds "A B " and prints "A B". Definitions are collected
            // in the same order as the names.
            names.append(srs.getDisplayName()).append(' ');
            definitions.add(srs.getDefinition());
        }
        names.setLength(names.length() - 1);

        SQLEditorPanel.print(frame, names.toString(), definitions, PlainParser.getInstance());
    }

    /**
     * Only 3224 is marked batchable here, which lets getBatchList in onCommand gather every
     * selected item for one print job. 3223 and all other ids defer to the base class.
     */
    @Override
    public boolean isOkToBatch(int cmdId) {
        switch (cmdId) {
        case 3224: // Print
            return true; // support batching for this command
        default:
            return super.isOkToBatch(cmdId);
        }
    }

    /**
     * Returns the node itself as its duplicate.
     */
    @Override
    public SCItem4 getDuplicateItem() {
        return this;
    }
    
    /**
     * Dispatches by command id; any id not matched below is forwarded to the database container,
     * which depends on _spatialReferenceSystemSetTC still being set.
     */
    @Override
    public void onCommand(JFrame frame, int cmdId, Enumeration items, int index) {
        switch (cmdId) {
        case 3022:
            SpatialReferenceSystemWizard.showDialog(frame, _database);
            break;
        case 106: // delete SpatialReferenceSystem
            deleteItems(frame, items);
            break;
        case 102: // copy SpatialReferenceSystem
            copyItems(frame, items);
            break;
        case 107: // display SpatialReferenceSystem properties dialog
            SpatialReferenceSystemProperties.showDialog(frame, _spatialReferenceSystem);
            break;
        // Both the expand and the collapse id pass the id and index on, so the stored task-list
        // state follows the user's action.
        case 210:
        case 211: // task list expanded or collapsed
            updateTaskListExpansionStates(cmdId, index);
            break;
        case 3224:
            _printItems(frame, getBatchList(3224, items));
            break;
            
        // commands handled by the definition panel
        case 3223:
        // These ids go to the definition panel's own item; getDefinitionDetailsPanel builds the
        // panel first if it does not yet exist.
        case 3230:
        case 3231:
        case 3232:
        case 3236:
            getDefinitionDetailsPanel().getSCItem().onCommand(frame, cmdId, items, index);
            break;
            
        case 3417: // Help
            Support.showHelpIndex("HELP_SA_SPATIALREFSYS_TASK", frame, true);
            break;
        default:
            _spatialReferenceSystemSetTC.getDatabaseTC().onCommand(frame, cmdId, items, index);
            break;
        }
    }

    /**
     * Destroys the panel, clears every reference, then calls the base release; any later method
     * that reads these fields would throw a NullPointerException.
     */
    @Override
    public void releaseResources() {
        if (_definitionDetailsPanel != null)
            _definitionDetailsPanel.destroy();
        _definitionDetailsPanel = null;
        _spatialReferenceSystemSetTC = null;
        _spatialReferenceSystem = null;
        _database = null;
        super.releaseResources();
    }

    /**
     * Null until first requested through getDefinitionDetailsPanel, and again after close or
     * releaseResources.
     */
    protected SQLEditorPanel _definitionDetailsPanel;

    /**
     * Parent container; supplies the task lists and the route to the database container for
     * unhandled commands.
     */
    protected SpatialReferenceSystemSetTC _spatialReferenceSystemSetTC;

    protected SASpatialReferenceSystem _spatialReferenceSystem;

    /**
     * Taken from the system at construction; passed to the creation wizard for command 3022.
     */
    protected SADatabase _database;

}
