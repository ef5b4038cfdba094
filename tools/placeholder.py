#!/usr/bin/env python3
"""Writes missing art as plain placeholders: one small PNG per name, a solid square in a colour
taken from the name (so that two images, or a control's states, look different; the colours stay
mid-dark so that white text on them reads). Usage: placeholder.py RES_DIR NAME [NAME ...]
(written to RES_DIR/drawable/NAME.png; a name that already exists is left alone)."""
import hashlib, os, struct, sys, zlib


def png(rgb, size=24):
    row = b'\x00' + bytes(rgb) * size
    raw = row * size
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


res = sys.argv[1]
os.makedirs(os.path.join(res, 'drawable'), exist_ok=True)
for name in sys.argv[2:]:
    if any(os.path.exists(os.path.join(res, d, name + e)) for d in os.listdir(res) if d.startswith('drawable')
           for e in ('.png', '.xml', '.jpg', '.webp')):
        continue
    h = hashlib.md5(name.encode()).digest()
    rgb = [40 + b % 150 for b in h[:3]]
    with open(os.path.join(res, 'drawable', name + '.png'), 'wb') as f:
        f.write(png(rgb))
